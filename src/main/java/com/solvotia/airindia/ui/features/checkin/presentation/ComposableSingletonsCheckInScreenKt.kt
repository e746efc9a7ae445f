/*
 * Holds one shared composable block for check-in card content, which shows the view-all-flights
 * string in upper case, in grey, with the subtitle typography.
 */
package com.solvotia.airindia.ui.features.checkin.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreyG900
import java.util.Locale

/**
 * Upper-casing with Locale.ROOT gives the same letters whatever the device language, so locale
 * rules such as the Turkish dotted i do not alter the label.
 */
internal object ComposableSingletonsCheckInScreenKt {

    // Card content: upper-cased label with 8dp padding.
    internal var lambda_1: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.view_all_flights).uppercase(Locale.ROOT),
            modifier = Modifier.padding(8.dp),
            color = AiGreyG900,
            style = AITypography.current.subTitleSN
        )
    }
}
