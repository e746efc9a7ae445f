/*
 * Shows one row of belt information: a label from a string resource on the left, and on the right
 * the destination airport code, a short vertical divider, a belt label and the belt number, all
 * taken from BaggageClaimBeltNumber. Both sides share the row width by weight, and only the belt
 * number uses the private BeltNumberText styling.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRedR500

@Composable
fun BaggageClaimBeltNumberStatus(
    modifier: Modifier = Modifier,
    beltData: BaggageClaimBeltNumber
) {

    // The label is read from resources during composition, so it follows the current locale's
    // strings.
    val timeLabel = stringResource(R.string.remaining)

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        // Weights 2f and 1f give the title two thirds of the width and the right group one third;
        // in a 300dp row that is 200dp and 100dp.
        Title(modifier = Modifier.weight(2f), title = timeLabel)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.weight(1f)
        ) {
            // The airport code and the belt label both use TimeRemaining, so they share its
            // styling.
            TimeRemaining(value = beltData.destinationAirportCode)
            // Each 4dp spacer keeps the gaps between code, divider, label and number equal.
            Spacer(modifier = Modifier.width(4.dp))
            // Vertical separator between the airport code and the belt label
            Divider(
                modifier = Modifier
                    .height(10.dp)
                    .width(2.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            TimeRemaining(value = stringResource(R.string.belt))
            Spacer(modifier = Modifier.width(4.dp))
            BeltNumberText(beltData.beltNumber)
        }
    }
}

/**
 * Unlike the labels, the number is drawn with the subTitleSN style and the aiRedR500 colour.
 */
@Composable
private fun BeltNumberText(value: String) {

    Text(
        text =  value,
        style= AITypography.current.subTitleSN,
        color = aiRedR500
    )

}
