/*
 * Renders the body of a tier status card as stacked rows inside an existing column, from award and
 * target lists of MyTiersData. The top block adds the first selected-partner award amount to the
 * first other-partner award amount to show a centred total. When upgradeData is non-null, it also
 * shows whether the new tier applies immediately or from a formatted start date. Below a divider,
 * a current row and a required row compare the selected-partner award's amount with its
 * targetAmount. Only the first element of each award list is read, and an empty list or null value
 * counts as 0.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyOut
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Content of the tier status card: total points, the date the new tier applies from,
 * and the current and required point rows.
 */
@Composable
internal fun ColumnScope.TierStatusScreenCardContent(
    stpSelectedPartners: List<MyTiersData.ResponsePayload.TierData.Target.Award>,
    stpOtherPartners: List<MyTiersData.ResponsePayload.TierData.Target.Award>,
    upgradeData: List<MyTiersData.ResponsePayload.TierData.Target>?,
    renewalData: List<MyTiersData.ResponsePayload.TierData.Target>
) {
    // White card body whose direct children are spaced 8dp apart, on top of the explicit spacers
    // further down.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(aiWhite)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The headline total reads only the first award of each list, so further awards in
            // either list never change it.
            val stpPoint = stpSelectedPartners.firstOrNull()?.amount?.toInt() ?: 0
            val otherAwardPoint = stpOtherPartners.firstOrNull()?.amount?.toInt() ?: 0
            // The summed value is turned into a string, passed to formatAmountWithCommas, and the
            // points suffix resource is appended. For example, 1200 selected plus 300 other makes
            // 1500 before formatting.
            Text(
                text = formatAmountWithCommas((stpPoint + otherAwardPoint).toString()) +
                    stringResource(R.string.points_suffix),
                modifier = Modifier.fillMaxWidth(),
                color = aiBlack,
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleM
            )
            // Only whether upgradeData is null matters here, because its contents are not read
            // anywhere in this function.
            if (upgradeData != null) {
                // The first renewal target carrying an STP award decides whether the new tier applies immediately
                val newTierTarget = renewalData.firstOrNull { target ->
                    target.awards?.filter { award -> award.code == "STP" }?.isNotEmpty() == true
                }
                // The date tested here comes from the first STP-carrying renewal target. The date
                // shown in the else branch comes from that same target.
                val newTierText = if (DateUtils.isDateBeforeTargetDate(newTierTarget?.periodStartDate ?: "")) {
                    // This branch is taken when DateUtils.isDateBeforeTargetDate returns true for
                    // the chosen target's periodStartDate.
                    stringResource(R.string.effective_immediately_message)
                } else {
                    // Otherwise the same periodStartDate is passed to
                    // formatToDayMonthYearWithDatePrefix together with the pattern "yyyy-MM-dd",
                    // and the result fills the placeholder of the note string.
                    stringResource(
                        R.string.your_new_tier_applies_from_note,
                        DateUtils.formatToDayMonthYearWithDatePrefix(
                            newTierTarget?.periodStartDate ?: "",
                            "yyyy-MM-dd"
                        )
                    )
                }
                Text(
                    text = newTierText,
                    modifier = Modifier.fillMaxWidth(),
                    color = aiTextHeading,
                    textAlign = TextAlign.Center,
                    style = AITypography.current.caption
                )
            }
        }
        // The gap between the total block and the divider is 24dp, made of the arrangement's 8dp,
        // this 8dp spacer and another 8dp of arrangement. The same 24dp gap sits below the
        // divider.
        Spacer(modifier = Modifier.height(8.dp))
        Divider(modifier = Modifier.fillMaxWidth(), color = aiGreyOut)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.tier_summary_first_header),
            modifier = Modifier.fillMaxWidth(),
            color = aiTextHeading,
            textAlign = TextAlign.Start,
            style = AITypography.current.subTitleSN
        )
        // Both the label and the value use weight 0.5, so each takes half the row width. Long text
        // wraps to three lines and then ellipsizes.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.current),
                modifier = Modifier.fillMaxWidth().weight(0.5f, true),
                color = aiTextBody,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AITypography.current.caption
            )
            // Unlike the headline, this shows only the selected-partner amount and leaves out
            // other partners.
            val currentPoints = formatAmountWithCommas(
                (stpSelectedPartners.firstOrNull()?.amount?.toInt() ?: 0).toString()
            )
            // "+" shows that the selected partner target is reached and other partners add further points
            val plusSuffix =
                if ((stpSelectedPartners.firstOrNull()?.amount?.toInt() ?: 0) ==
                    (stpSelectedPartners.firstOrNull()?.targetAmount?.toInt() ?: 0) &&
                    (stpOtherPartners.firstOrNull()?.amount?.toInt() ?: 0) > 0
                ) "+" else ""
            // Suppose amount and targetAmount are both 5000 and the other-partner amount is 200.
            // The row then reads the formatted 5000 with "+". If amount were 4800, no "+" would
            // appear, even with other-partner points.
            Text(
                text = currentPoints + plusSuffix,
                modifier = Modifier.fillMaxWidth().weight(0.5f, true),
                color = aiTextBody,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AITypography.current.subTitleSN
            )
        }
        // This divider has no spacers around it, so the rows are separated only by the column's
        // 8dp spacing.
        Divider(modifier = Modifier.fillMaxWidth(), color = aiGreyOut)
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.required),
                modifier = Modifier.fillMaxWidth().weight(0.5f, true),
                color = aiTextHeading,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AITypography.current.subTitleSN
            )
            // The required figure is the first selected-partner award's targetAmount, which is 0
            // when the list is empty or the value is null.
            val stpPoint = stpSelectedPartners.firstOrNull()?.targetAmount?.toInt() ?: 0
            val otherAwardPoint = stpOtherPartners.firstOrNull()?.amount?.toInt() ?: 0
            Text(
                text = formatAmountWithCommas(stpPoint.toString()),
                modifier = Modifier.fillMaxWidth().weight(0.5f, true),
                color = aiTextHeading,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AITypography.current.subTitleSN
            )
        }
    }
}
