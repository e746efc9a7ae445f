/*
 * Draws the back-arrow drawable as a Material 3 Icon. Its accessibility description comes from the
 * bookingDefaultCheckIn string resource.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R

@Composable
internal fun ClaimYourPointsScreenLeadingIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = stringResource(R.string.bookingDefaultCheckIn)
    )
}
