/*
 * Shows hint-coloured text from the bookingDefaultCheckIn string in the placeHolder style.
 * maxLines = 1 keeps a long string from wrapping, and with the default overflow, any text past
 * that line is clipped.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiHint

@Composable
internal fun ClaimYourPointsScreenPlaceholder() {
    Text(
        text = stringResource(R.string.bookingDefaultCheckIn),
        color = aiHint,
        maxLines = 1,
        style = AITypography.current.placeHolder
    )
}
