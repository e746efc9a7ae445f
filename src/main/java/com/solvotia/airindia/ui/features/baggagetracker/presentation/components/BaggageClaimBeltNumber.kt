/*
 * Renders a cream, rounded card showing where checked baggage arrives: a plane icon and the
 * destination airport name on the left, and a right-aligned baggage-claim label above the belt
 * number on the right. BaggageClaimBeltNumberDisplay is the public entry point; it reads only
 * destinationAirportName and beltNumber from the model and passes each to a private composable.
 * The private pieces take typography from AITypography.current and colors from the theme, and hold
 * no state, so the card redraws purely from the model passed in.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.appendSpace
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCream
import com.solvotia.airindia.ui.ui.theme.aiGreyG200
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextBody

/**
 * The caller's modifier is applied first, so any sizing or padding it carries comes before the
 * cream background and inner padding.
 */
@Composable
fun BaggageClaimBeltNumberDisplay(
    baggageClaimBeltNumberData: BaggageClaimBeltNumber,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = aiCream,
                shape = RoundedCornerShape(6)
            )
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LocationIcon(
                modifier = Modifier
                    .size(20.dp)
                    .padding(vertical = 8.dp)
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Weight 1f gives the name all the width left after the icon and the right-hand
            // column, so a long name wraps here instead of pushing the belt number off the card.
            OriginDestinationText(
                text = baggageClaimBeltNumberData.destinationAirportName,
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.size(8.dp))
            // End alignment keeps the label and the belt line flush right even when one is wider
            // than the other, as with belt "169" against belt "3".
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Top
            ) {
                TextBaggageClaim()
                BeltNumberText(
                    text = baggageClaimBeltNumberData.beltNumber
                )
            }
        }
    }
}

@Composable
private fun TextBaggageClaim() {
    // The label is muted by drawing the body color at 80% opacity.
    Text(
        text = stringResource(R.string.baggage_claim),
        style = AITypography.current.bodySmall,
        color = aiTextBody.copy(alpha = 0.8f)
    )
}

@Composable
private fun BeltNumberText(text: String, modifier: Modifier = Modifier) {
    // Builds one Text from two styled runs: the localized belt label in the body color, then the
    // number in red; for beltNumber "16", only "16" is red. The span styles override the
    // subTitleSN style and color for the characters they cover.
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = AITypography.current.subtitle_m_n.copy(
                    color = aiTextBody
                ).toSpanStyle()
            ) {
                append(text = stringResource(id = R.string.belt))
            }
            // appendSpace is called outside both withStyle blocks, so whatever it appends takes
            // the Text's base style.
            appendSpace()
            withStyle(
                style = AITypography.current.subtitle_m_n.copy(
                    color = aiRedR500
                ).toSpanStyle()
            ) {
                append(text = text)
            }
        },
        modifier = modifier,
        style = AITypography.current.subTitleSN,
        color = aiTextBody
    )
}


@Composable
private fun LocationIcon(modifier: Modifier = Modifier) {
    // A null contentDescription makes accessibility services treat the icon as decorative and read
    // only the adjacent text.
    Icon(
        painter = painterResource(id = R.drawable.ic_plane_icon),
        contentDescription = null,
        modifier = modifier.size(16.dp),
        tint = aiGreyG200
    )
}

@Composable
private fun OriginDestinationText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = AITypography.current.bodySmall,
        color = aiTextBody
    )
}

/**
 * A full airport name with a two-digit belt shows the common layout.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1BaggageClaimBeltNumber() {
    BaggageClaimBeltNumberDisplay(
        baggageClaimBeltNumberData = BaggageClaimBeltNumber(
            destinationAirportCode = "SFO",
            destinationAirportName = "San Francisco International Airport",
            beltNumber = "16"
        )
    )
}


/**
 * A short route string with a three-digit belt shows the card when the name leaves most of the row
 * empty.
 */
@Preview(showBackground = true)
@Composable
private fun Preview2BaggageClaimBeltNumber() {
    BaggageClaimBeltNumberDisplay(
        baggageClaimBeltNumberData = BaggageClaimBeltNumber(
            destinationAirportCode = "SFO",
            destinationAirportName = "DEL - DXB",
            beltNumber = "169"
        )
    )
}


/**
 * Very long text with a single-digit belt shows wrapping in the weighted name column.
 */
@Preview(showBackground = true)
@Composable
private fun Preview3BaggageClaimBeltNumber() {
    BaggageClaimBeltNumberDisplay(
        baggageClaimBeltNumberData = BaggageClaimBeltNumber(
            destinationAirportCode = "SFO",
            destinationAirportName = "A Very Long Origin - A Very Long Destination",
            beltNumber = "3"
        )
    )
}
