package com.solvotia.airindia.ui.features.managebooking.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import java.util.Locale

// Card content showing the upper-cased title text
internal val cardTitleContent: @Composable ColumnScope.() -> Unit = {
    var title = stringResource(id = R.string.emirates_skywards).uppercase(Locale.ROOT)
    var modifier = Modifier.padding(horizontal = 18.dp)
    var style = AITypography.current.subTitleSN
    Text(
        text = title,
        modifier = modifier,
        color = aiGreyG900,
        style = style
    )
}
