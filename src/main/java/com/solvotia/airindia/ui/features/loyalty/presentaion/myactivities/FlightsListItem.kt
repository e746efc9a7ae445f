/*
 * Renders one flight activity as a fixed-height card. The top row shows departure and arrival
 * codes around a plane icon, and the bottom-left shows the description and date. The bottom-right
 * shows point changes taken from the transaction totals. Every value is read through null-safe
 * chains, so a null page or a missing field shows as empty text or a hidden line rather than
 * failing. The reward line's sign and colour are held in remembered state, but they are recomputed
 * from the amount on every composition.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.myactivities

import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.dateConversion
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreen600
import com.solvotia.airindia.ui.ui.theme.aiGreyDividerLight
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Works on a nullable page, so a null page still draws the card frame, icons and labels with empty
 * text.
 */
@Composable
fun FlightsListItem(page: ActivitiesPage?) {

    // The integer argument is a percentage of the shape's smaller side, so with 92dp of card
    // height left after the vertical padding, the corners round at about 9.2dp.
    val shape = RoundedCornerShape(10)

    // The height is fixed at 100dp and the padding is applied after it, so content has 92dp;
    // longer text is cut by the maxLines and ellipsis settings below instead of growing the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        shape = shape,
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {

        // Centres the route row and the detail row as a block within the fixed height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(aiWhite),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {

            // The weights sum to 4.1 (0.8 + 1 + 0.5 + 1 + 0.8), so each airport code gets about
            // 19.5% of the width and each divider about 24%.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(aiWhite),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the first segment is read, so a multi-segment flight shows that segment's
                // departure; an empty segment list gives an empty string.
                Text(
                    text = page?.includedActivityDetail?.flight?.segments?.firstOrNull()?.departure?.iataCode ?: "",
                    modifier = Modifier.weight(0.8f),
                    color = aiTextBody,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AITypography.current.subTitleSN)

                Divider(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .weight(1f)
                    , thickness = 1.dp, color = aiGreyDividerLight
                )

                // The empty content description gives this plane icon no spoken label.
                Icon(painter = painterResource(id = R.drawable.plane_img),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.5f))

                Divider(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth()
                        .weight(1f)
                    , thickness = 1.dp, color = aiGreyDividerLight
                )

                // This also reads the first segment, so on a multi-segment flight it is that
                // segment's arrival, not the last one.
                Text(
                    text = page?.includedActivityDetail?.flight?.segments?.firstOrNull()?.arrival?.iataCode ?: "",
                    modifier = Modifier.weight(0.8f),
                    color = aiTextBody,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AITypography.current.subTitleSN
                )
            }

            // The two 0.5-weight columns split this row evenly between details and points.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                Column(modifier = Modifier.weight(0.5f)) {
                    // The description may wrap to two lines before it is ellipsized.
                    Text(
                        text = page?.includedActivityDetail?.description ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp),
                        color = aiTextBody,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AITypography.current.bodyS
                    )

                    Row(modifier = Modifier.padding(start = 8.dp, top = 8.dp)) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_calendar),
                            contentDescription = stringResource(id = R.string.contentDescription),
                            modifier = Modifier.padding(end = 8.dp)
                        )

                        // dateConversion is called only when referenceDate is non-null; otherwise
                        // the date text is empty.
                        Text(
                            text = page?.includedActivityDetail?.referenceDate?.let { dateConversion(it) } ?: "",
                            modifier = Modifier.fillMaxWidth(),
                            color = aiTextBody,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AITypography.current.bodyXS
                        )
                    }
                }

                Column(modifier = Modifier.weight(0.5f)) {
                    // Both values are reassigned on every composition from the reward total, so
                    // these starting values are never what is shown.
                    var sign by remember {
                        mutableStateOf("+")
                    }
                    var amountColor by remember {
                        mutableStateOf(aiRed500)
                    }

                    // The first total with code "RP" is used, and orEmpty turns a missing entry or
                    // amount into "", which hides the reward line at the check below.
                    val rpAmount =
                        page?.transaction?.total?.firstOrNull { it.code == "RP" }?.amount.orEmpty()
                    // Same lookup for code "TP"; an empty result hides the tier line.
                    val tpAmount =
                        page?.transaction?.total?.firstOrNull { it.code == "TP" }?.amount.orEmpty()

                    // A negative reward total already carries its '-' and is shown in red
                    if (rpAmount.startsWith('-')) {
                        sign = ""
                        amountColor = aiRed500
                    } else {
                        // Any amount not starting with '-' counts as a gain, including "0" and the
                        // empty string, so "0" shows as "+" in green.
                        amountColor = aiGreen600
                        sign = "+"
                    }

                    if (rpAmount.isNotEmpty()) {
                        // The sign goes before the formatted amount and the reward_points label
                        // follows it. For "-250" the sign is empty and the amount keeps its own
                        // '-'. If formatAmountWithCommas returns null, only the sign and label
                        // remain.
                        Text(
                            text = "$sign${formatAmountWithCommas(rpAmount) ?: ""}${stringResource(id = R.string.reward_points)}",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 8.dp),
                            color = amountColor,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AITypography.current.subTitleSN
                        )
                    }

                    // The tier line takes its sign from its own amount and always uses the grey
                    // colour, not the red/green one.
                    if (tpAmount.isNotEmpty()) {
                        // Unlike the reward line, the amount is not passed through
                        // formatAmountWithCommas, so "1200" shows as "+1200" followed by the
                        // tier_points label.
                        Text(
                            text = "${if (tpAmount.startsWith('-')) "" else "+"}$tpAmount${stringResource(id = R.string.tier_points)}",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 8.dp),
                            color = aiLightGray,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AITypography.current.overLineBrand
                        )
                    }
                }
            }
        }

    }
}
