/*
 * Renders a loyalty tier status card from two award lists: one for selected partners and one for
 * other partners. Only the first award in each list is read, and a missing award or a null amount
 * counts as 0. The card shows the combined amount centred with its description. Below that it
 * shows the selected-partner amount, marked with "+" when that amount equals its target and other
 * partners add more. Last comes the same combined total as a status line, with a divider between
 * each section.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiGreyOut
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextHeading
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * Both lists are held as given and re-read on each composition of Content. Their first elements
 * drive every number on the card, and any later elements are ignored.
 */
internal class TierStatusCardContent(private val stpSelectedPartnersUpgrade: List<MyTiersData.ResponsePayload.TierData.Target.Award>,
                                     private val stpOtherPartnersUpgrade: List<MyTiersData.ResponsePayload.TierData.Target.Award>) {

    /**
     * An extension on ColumnScope, so it can only be called from inside a Column content lambda,
     * and it adds one padded white Column to that parent.
     */
    @Composable
    fun ColumnScope.Content() {
        // spacedBy(8.dp) puts 8dp between every direct child here, on top of the explicit Spacers
        // below.
        Column(
                modifier = Modifier
                        .fillMaxWidth(1F)
                        .background(color = AiWhite, shape = RectangleShape)
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
        ) {

            Column {

                // An empty list, or a null amount on the first award, falls back to 0 through the
                // Elvis operator.
                val stpPartner =
                    stpSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0
                val otherPartner =
                    stpOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0
                // For example, a selected amount of 1200 and another-partner amount of 300 give
                // 1500.
                val totalSTP = stpPartner + otherPartner
                // The total is joined straight onto the lbl_stp string without going through
                // formatAmountWithCommas, unlike the status row below, which formats the same sum.
                Text(
                    modifier = Modifier.fillMaxWidth(1F),
                    text = totalSTP.toString() + stringResource(id = R.string.lbl_stp),
                    color = AiBlack,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.subTitleM
                )

                Text(
                    modifier = Modifier.fillMaxWidth(1F),
                    text = stringResource(R.string.lbl_stp_desc),
                    color = AiTextBody,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.caption
                )
            }


            // With the parent's 8dp spacing, the gap between the summary block and the divider is
            // 8 + 8 + 8 = 24dp, and the same holds below it.
            Spacer(modifier = Modifier.height(8.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(1F),
                color = AiGreyOut,
            )
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                modifier = Modifier.fillMaxWidth(1F),
                text = stringResource(R.string.lbl_year_amount),
                color = AiTextHeading,
                textAlign = TextAlign.Start,
                style = AITypography.current.subTitleSN
            )

            Row(
                modifier = Modifier.fillMaxWidth(1F),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // fillMaxWidth then weight(0.5F) on both texts in this Row gives each half of the
                // row width.
                Text(
                    modifier = Modifier.fillMaxWidth(1F).weight(0.5F),
                    text = stringResource(R.string.lbl_details),
                    color = AiTextBody,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                val stpPartner =
                    stpSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0
                // Reads the same selected-partner amount as stpPartner, so the test below compares
                // the selected amount with its own targetAmount.
                val stpOtherPartner =
                    stpSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0
                // A null targetAmount becomes 0, so with no selected award both sides are 0 and
                // the equality holds.
                val otherPartner =
                    stpSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0
                // A "+" marks that the selected-partner target is reached and other partners add more
                var optionalPlus: String = ""
                // Only exact equality counts. For example, amount 1200 with target 1200 and
                // another-partner amount 300 shows "1200" formatted plus "+". An amount of 1300
                // with the same target shows no "+".
                if (stpOtherPartner == otherPartner) {
                    if ((stpOtherPartnersUpgrade.firstOrNull()?.amount?.toInt()
                            ?: 0) > 0
                    ) {
                        optionalPlus = "+"
                    }
                }
                // Only the selected-partner amount is shown here; other partners' amounts appear
                // just through the "+" suffix.
                Text(
                    modifier = Modifier.fillMaxWidth(1F).weight(0.5F),
                    text = formatAmountWithCommas(stpPartner.toString()) + optionalPlus,
                    color = AiTextBody,
                    textAlign = TextAlign.End,
                    style = AITypography.current.subTitleSN,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(1F),
                color = AiGreyOut,
            )

            Row(
                modifier = Modifier.fillMaxWidth(1F),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(1F).weight(0.5F),
                    text = stringResource(R.string.lbl_stp_status),
                    color = AiTextHeading,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.subTitleSN,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                // Recomputes the same sum as the top summary from the same first elements, so both
                // places always show the same total.
                val stpPartner =
                    stpSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0
                val otherPartner =
                    stpOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0
                Text(
                    modifier = Modifier.fillMaxWidth(1F).weight(0.5F),
                    text = formatAmountWithCommas((stpPartner + otherPartner).toString()),
                    color = AiTextHeading,
                    textAlign = TextAlign.End,
                    style = AITypography.current.subTitleSN,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
    }

}
