/*
 * Draws the down_arrow drawable as a Material 3 Icon, described for accessibility by the
 * trailingIcon string. It takes no parameters, so its appearance is fixed.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.claimstatus

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R

@Composable
internal fun ClaimYourPointsScreenTrailingIcon() {
    Icon(
        painter = painterResource(R.drawable.down_arrow),
        contentDescription = stringResource(R.string.trailingIcon)
    )
}
