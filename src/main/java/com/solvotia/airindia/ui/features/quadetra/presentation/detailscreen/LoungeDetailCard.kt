/*
 * Renders a tappable summary card for one lounge: its uppercased name, a logo for lounges not
 * marked domestic, a contract-restriction banner, a location line and formatted opening times.
 * LoungeDetailCard builds the location text from terminal, floor and gate in a LaunchedEffect that
 * writes remembered state, and draws each info line with RowWithImageAndText, while
 * ShowContractLounge supplies the banner. Tapping anywhere on the card hands the LOUNGE_AMNETIES
 * route and the detail to the optional navigation callback. A null detail still draws the card,
 * with an empty name and location, the logo, and no banner or times.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.detailscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.quadetra.core.models.detail.LoungeDetail
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraRoute
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlue70
import com.solvotia.airindia.ui.ui.theme.AiDarkRed
import com.solvotia.airindia.ui.ui.theme.AiGreyG20
import com.solvotia.airindia.ui.ui.theme.AiLightBlue60
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiWhite
import timeformat.OpeningTimesFormatter

/**
 * The LoungeDetailCard function is a simple card that displays information about the selected lounge.
 */
@Composable
fun LoungeDetailCard(
    detail: LoungeDetail?,
    loungeDetailsNavigation: ((navigatedFrtom: QuadeTraRoute, data: Any?) -> Unit)? = null
) {


    // Read here so it can be handed to OpeningTimesFormatter further down.
    val context = LocalContext.current


    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .shadow(8.dp, RoundedCornerShape(10.dp), clip = true)
            .background(AiWhite)
            .clickable {
                // The detail is passed even when null; if no callback was supplied the tap does
                // nothing.
                loungeDetailsNavigation?.invoke(QuadeTraRoute.LOUNGE_AMNETIES, detail)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        Column(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the name all width the logo box leaves, so the logo keeps its
                // fixed 84dp slot at the end and a long name wraps instead of pushing it out.
                Text(
                    modifier = Modifier.weight(1f),
                    text = detail?.loungeName?.uppercase() ?: "",
                    style = AITypography.current.subTitleSWide,
                    color = AiDarkRed,
                    letterSpacing = 0.sp
                )

                // Logo is shown unless the lounge is known to be domestic
                if (detail?.isDomesticLounge != true) {

                    // The logo box is a fixed 84 by 15 dp; FillBounds stretches the image to that
                    // box regardless of its own aspect ratio.
                    Column(
                        modifier = Modifier
                            .width(84.dp)
                            .height(15.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.End
                    ) {
                        Image(
                            painterResource(R.drawable.ai_logo_lounge),
                            contentDescription = "image description",
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier.fillMaxHeight(1f)
                        )
                    }
                }

            }

            // Remembered so the joined text survives recomposition; it starts empty, so the first
            // frame shows an empty location until the effect below runs.
            val location = remember { mutableStateOf("") }

            // Rebuilt on every composition, skipping null parts, so it holds only the present
            // values in the order terminal, floor, gate.
            val locationDataArray = arrayListOf<String>()
            detail?.terminal?.let {
                locationDataArray.add(it)

            }
            detail?.floor?.let {
                locationDataArray.add(it)

            }
            detail?.gate?.let {
                locationDataArray.add(it)

            }

            // Keyed on terminal, floor and gate, so a later detail with different values rebuilds
            // the location text from empty.
            LaunchedEffect(detail?.terminal, detail?.floor, detail?.gate) {
                // Cleared first because the loop appends, and a rerun would otherwise add onto the
                // previous text.
                location.value = ""
                locationDataArray.forEach {
                    // Each part is followed by a comma, for example terminal "T3", no floor and
                    // gate "12" gives "T3,12," here.
                    location.value = (location.value + "$it,")

                }
                // Drops the final comma, turning "T3,12," into "T3,12"; with no parts the text
                // stays empty.
                location.value = location.value.removeSuffix(",")

            }

            //Show contract lounge view restrictions
            if (detail?.contractFlag == "Y"){
                // Shown only when contractFlag is exactly "Y"; any other value, including null,
                // hides the banner.
                ShowContractLounge()
            }

            // This row is always drawn, so with no terminal, floor or gate it shows just the icon.
            RowWithImageAndText(R.drawable.ic_location, location.value.removeSuffix(", "))


            // A null detail, null times or an empty times value all skip this row, so the
            // formatter only ever gets a non-empty value.
            if (!detail?.openingTimes.isNullOrEmpty())
                RowWithImageAndText(
                    R.drawable.ic_time_detail_sc,
                    text = detail?.openingTimes?.let {
                        OpeningTimesFormatter.formatOpeningTimes(
                            context,
                            it
                        )
                    },
                )
        }
    }
}


/**
 * Draws a 24dp icon beside a text line, with an optional divider underneath. The divider appears
 * only when isDividerEnabled is true and isLastItem is false, so a list can mark its final entry
 * to avoid a trailing divider while keeping the flag set for every row. The padding and thickness
 * parameters only matter when the divider is drawn.
 */
@Composable
fun RowWithImageAndText(
    iconId: Int,
    text: String?,
    isDividerEnabled:Boolean = false,
    dividerStartPadding:Dp = 0.dp,
    dividerTopPadding:Dp = 0.dp,
    dividerEndPadding:Dp = 0.dp,
    dividerBottomPadding:Dp = 0.dp,
    dividerThickness:Dp = 1.dp,
    dividerColor: Color = AiGreyG20,
    isLastItem:Boolean = false

    ) {

    Column(modifier = Modifier.wrapContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = "Location",
                    modifier = Modifier.size(24.dp)
                )
            }

            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // A null text shows as an empty line, keeping the icon row's height.
                Text(
                    text = text ?: "", // Display empty string if text is null
                    style = AITypography.current.bodyMedium,
                    color = AiTextBody
                )
            }
        }


        if (isDividerEnabled) {
            if (!isLastItem) {
                // Padding is applied before fillMaxWidth, so the start and end values inset the
                // line within the column's width rather than widening it.
                Divider(
                    modifier = Modifier
                        .padding(
                            start = dividerStartPadding,
                            top = dividerTopPadding,
                            end = dividerEndPadding,
                            bottom = dividerBottomPadding
                        )
                        .fillMaxWidth(1f),
                    thickness = dividerThickness, color = dividerColor)
            }
        }

    }



}

//Composable for contract view in LoungeDetailCard
@Composable
fun ShowContractLounge(){
    // Draws a light blue strip with an info icon and the restriction-of-entry string; it wraps its
    // content, so it is only as wide as the text needs.
    Row (
        modifier = Modifier
            .wrapContentSize()
            .background(AiLightBlue60, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The 4dp padding sits inside the 20dp size, leaving the icon drawn in a 12dp area.
        Image(
            painter = painterResource(id = R.drawable.ic_info_blue),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .padding(4.dp),
        )


        // Uses the Material 2 Text rather than the Material 3 Text used elsewhere in this file,
        // styled with the theme's popularDestinationSubHeading.
        androidx.compose.material.Text(
            text = stringResource(id = R.string.restriction_of_entry),
            modifier = Modifier.padding(4.dp),
            color = AiBlue70,
            style = AITypography.current.popularDestinationSubHeading,
        )
    }
}
