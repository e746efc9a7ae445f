/*
 * Shows a full-screen error page with a cross button above a no-data view that displays the given
 * message and a 404 image. Both the system back action and the cross button call onClose, so the
 * caller decides what leaving the page means.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.LabeledButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey
import nodata.NoDataView

@Composable
fun IFEErrorPage(
    onClose: () -> Unit,
    errorMessage: String
) {
    // Handles system back while this page is composed, so back and the cross button both go
    // through onClose.
    BackHandler { onClose() }
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .statusBarsPadding()
    ) {
        LabeledButton(
            icon = R.drawable.ic_big_cross,
            iconTint = aiGrey,
            backgroundColor = aiDark,
            contentDescription = stringResource(id = R.string.cc_cross),
            onClickRow = onClose
        )

        NoDataView(
            subHeadingText = errorMessage,
            image = R.drawable.error_404,
        )
    }
}
