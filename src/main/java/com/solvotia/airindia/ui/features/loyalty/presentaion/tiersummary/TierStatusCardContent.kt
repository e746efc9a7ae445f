/*
 * Draws a points summary card from two award lists, one for selected partners and one for other
 * partners. Only the first award of each list is read, and an empty list or a null amount or
 * target counts as 0. Amounts go through toInt, so the card shows whole numbers. From top to
 * bottom it shows a centred total, a divider, a heading, a row with a threshold label and the
 * selected-partner amount, another divider, and a row that repeats the total.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyOut
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiWhite
import text.render.StyledText2

/**
 * Holds both award lists for the card's lifetime, and each call to invoke reads their first
 * elements again.
 */
internal class TierStatusCardContent(
    val tpSelectedPartnersUpgrade: List<MyTiersData.ResponsePayload.TierData.Target.Award>, val tpOtherPartnersUpgrade: List<MyTiersData.ResponsePayload.TierData.Target.Award>
) {
    /**
     * Recomputes every sum and suffix on each call and keeps no remembered state.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The background is applied before the padding, so the 16dp inset lies inside the white
        // area.
        val modifier =
            Modifier.fillMaxWidth(1.0f).background(aiWhite, RectangleShape)
                .padding(16.dp, 16.dp)
        // spacedBy adds 8dp between children, on top of the explicit 8dp Spacers around the first
        // divider.
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Column {
                // Example: a first selected amount of 5000 and a first other amount of 1200 give
                // "6200", which is then formatted and followed by the short points label. With
                // both lists empty, the total is "0".
                val valueOf = (
                    (tpSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) + (tpOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0)
                ).toString()
                StyledText2.renderStyledText(
                    text = formatAmountWithCommas(valueOf) + stringResource(R.string.tp_short),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    color = aiBlack,
                    textAlign = TextAlign.Center,
                    style = aITypography.current.subTitleM
                )
                StyledText2.renderStyledText(
                    text = stringResource(R.string.currently_gained),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    color = aiTextBody,
                    textAlign = TextAlign.Center,
                    style = aITypography.current.caption
                )
            }
            Spacer(Modifier.height(8.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(1.0f), color = aiGreyOut
            )
            Spacer(Modifier.height(8.dp))
            StyledText2.renderStyledText(
                text = stringResource(2131888171),
                modifier = Modifier.fillMaxWidth(1.0f),
                color = aiTextHeading,
                textAlign = TextAlign.Start,
                style = aITypography.current.subTitleSN
            )
            Row(modifier = Modifier.fillMaxWidth(1.0f)) {
                // Both cells in this row use weight 0.5 with fill set, so the label and the amount
                // each get half the row width and ellipsize instead of crowding each other.
                StyledText2.renderStyledText(
                    text = stringResource(R.string.same_tier_threshholds),
                    modifier = Modifier.fillMaxWidth(1.0f).weight(0.5f, true),
                    color = aiTextBody,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = aITypography.current.caption
                )
                // Only the selected-partner amount appears in this row, not the combined total.
                val selectedAmount = formatAmountWithCommas(
                    (tpSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0).toString()
                )
                // The upgrade note shows once the selected-partner target is reached and other partners add points
                val suffix =
                    if ((tpSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) == (tpSelectedPartnersUpgrade.firstOrNull()?.targetAmount?.toInt() ?: 0) && (tpOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) > 0) {
                        " " + stringResource(R.string.you_can_upgrade)
                    } else {
                        // This branch runs when the first selected amount differs from its target
                        // or other partners add nothing. Selected 3000 of target 3000 with other
                        // 500 gets the upgrade note with a leading space. The same amounts with
                        // other 0, or selected 2500 of 3000, land here. The check is exact
                        // equality, so an amount above its target also lands here.
                        stringResource(2131887801)
                    }
                // Allows up to three lines because the appended suffix can be long, and ellipsizes
                // anything beyond that.
                StyledText2.renderStyledText(
                    text = selectedAmount + suffix,
                    modifier = Modifier.fillMaxWidth(1.0f).weight(0.5f, true),
                    color = aiTextBody,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = aITypography.current.subTitleSN
                )
            }
            // No Spacers surround this divider, so only the Column's 8dp spacing separates it from
            // the rows.
            Divider(
                modifier = Modifier.fillMaxWidth(1.0f), color = aiGreyOut
            )
            Row(modifier = Modifier.fillMaxWidth(1.0f)) {
                StyledText2.renderStyledText(
                    text = stringResource(R.string.your_current_tier_info),
                    modifier = Modifier.fillMaxWidth(1.0f).weight(0.5f, true),
                    color = aiTextHeading,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = aITypography.current.subTitleSN
                )
                // Recomputes the header's total from the same first elements, so both figures
                // agree.
                val valueOf = (
                    (tpSelectedPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0) + (tpOtherPartnersUpgrade.firstOrNull()?.amount?.toInt() ?: 0)
                ).toString()
                // The total here is followed by the same string used as the suffix fallback above,
                // not the short points label used in the header.
                StyledText2.renderStyledText(
                    text = formatAmountWithCommas(valueOf) + stringResource(2131887801),
                    modifier = Modifier.fillMaxWidth(1.0f).weight(0.5f, true),
                    color = aiTextHeading,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = aITypography.current.subTitleSN
                )
            }
        }
    }
}
