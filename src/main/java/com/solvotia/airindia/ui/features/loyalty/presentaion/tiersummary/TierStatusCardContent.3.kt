/*
 * Builds a white, full-width tier status card from two partner award lists and a start date. Each
 * figure comes from the first Award of a list, converted with toInt, and falls back to 0 when the
 * list is empty or the value is null. The card shows a centred headline total of priority points
 * with an "as of" date, a divider, and a status points section. That section has two label/value
 * rows: current points, then the points needed. The card keeps no state of its own and is rebuilt
 * entirely from its parameters on each recomposition.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyOut
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Declared on ColumnScope, so callers must invoke it from inside a Column's content. tpFromDate
 * must match the yyyy-MM-dd pattern that is handed to DateUtils below.
 */
@Composable
internal fun ColumnScope.TierStatusCardContent(
    tpSelectedPartners: List<MyTiersData.ResponsePayload.TierData.Target.Award>,
    tpOtherPartners: List<MyTiersData.ResponsePayload.TierData.Target.Award>,
    tpFromDate: String,
) {
    var maaiTypography: AICustomTypography
    maaiTypography = AITypography.current
    val aICustomTypography: AICustomTypography = maaiTypography
    // Later awards in either list are ignored. For example, selected amounts [1200, 50] and other
    // amounts [300] give 1200 and 300 here.
    val currentPriorityPoints = tpSelectedPartners.firstOrNull()?.amount?.toInt() ?: 0
    val otherPriorityPoints = tpOtherPartners.firstOrNull()?.amount?.toInt() ?: 0
    // The target is read from targetAmount on the same first selected award whose amount was read
    // above, so the comparison further down pairs values from one record.
    val priorityPoints = tpSelectedPartners.firstOrNull()?.targetAmount?.toInt() ?: 0
    val type = 16.dp
    val type2 = 4.dp
    // Outer padding of 16 dp applies on all sides, and siblings are spaced 8 dp apart by spacedBy.
    androidx.compose.foundation.layout.Column(
        Modifier.fillMaxWidth()
            .background(
                aiWhite,
                RectangleShape,
            )
            .padding(horizontal = type, vertical = type),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner column groups the headline and the date with only 4 dp between them, tighter
        // than the outer spacing.
        androidx.compose.foundation.layout.Column(
            Modifier,
            verticalArrangement = Arrangement.spacedBy(type2),
            horizontalAlignment = Alignment.Start,
        ) {
            // The headline adds both partner amounts before formatting. With 1200 and 300, the
            // total 1500 is passed as "1500" to formatAmountWithCommas and then followed by the
            // priority_points string.
            androidx.compose.material3.Text(
                text = formatAmountWithCommas((currentPriorityPoints + otherPriorityPoints).toString()) +
                    stringResource(R.string.priority_points),
                modifier = Modifier.fillMaxWidth(),
                color = aiBlack,
                textAlign = TextAlign.Center,
                style = aICustomTypography.subTitleM,
            )
            // DateUtils parses the date with the yyyy-MM-dd pattern, and the formatted result
            // fills the as_of_date template.
            androidx.compose.material3.Text(
                text = stringResource(
                    R.string.as_of_date,
                    DateUtils.formatToDayMonthYearWithDatePrefix(tpFromDate, "yyyy-MM-dd"),
                ),
                modifier = Modifier.fillMaxWidth(),
                color = aiTextHeading,
                textAlign = TextAlign.Center,
                style = aICustomTypography.caption,
            )
        }
        // Each spacer adds to the Column's own 8 dp spacing, so the divider sits 16 dp below the
        // headline group and 16 dp above the status heading.
        val type6 = 8.dp
        androidx.compose.foundation.layout.Spacer(
            androidx.compose.ui.Modifier.height(type6)
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = aiGreyOut,
        )
        androidx.compose.foundation.layout.Spacer(
            androidx.compose.ui.Modifier.height(type6)
        )
        androidx.compose.material3.Text(
            text = stringResource(R.string.status_points),
            modifier = Modifier.fillMaxWidth(),
            color = aiTextHeading,
            textAlign = TextAlign.Start,
            style = aICustomTypography.subTitleSN,
        )
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both cells in the row use weight 0.5 with fill, which splits the row into equal
            // halves. The weight overrides the fillMaxWidth width. The label wraps to at most two
            // lines before ellipsis, and the value to at most three.
            androidx.compose.material3.Text(
                text = stringResource(R.string.current_points),
                modifier = Modifier.fillMaxWidth().weight(0.5f, true),
                color = aiTextBody,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = aICustomTypography.caption,
            )
            // The alternate label is used when the selected partners' amount equals their target
            // and the other partners have contributed points.
            val currentPointsText = formatAmountWithCommas(currentPriorityPoints.toString()) +
                if (currentPriorityPoints == priorityPoints && otherPriorityPoints > 0) {
                    stringResource(R.string.points_suffix_target_reached)
                } else {
                    stringResource(R.string.points_suffix)
                }
            androidx.compose.material3.Text(
                text = currentPointsText,
                modifier = Modifier.fillMaxWidth().weight(0.5f, true),
                color = aiTextBody,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = aICustomTypography.subTitleSN,
            )
        }
        // This divider separates the current points row from the points-needed row. It relies only
        // on the 8 dp spacedBy, with no extra spacers.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = aiGreyOut,
        )
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both cells here use aiTextHeading instead of aiTextBody, which sets the
            // points-needed row apart from the current points row above.
            androidx.compose.material3.Text(
                text = stringResource(R.string.priority_points_needed),
                modifier = Modifier.fillMaxWidth().weight(0.5f, true),
                color = aiTextHeading,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = aICustomTypography.subTitleSN,
            )
            // This shows the target taken from the selected partners' first award.
            androidx.compose.material3.Text(
                text = formatAmountWithCommas(priorityPoints.toString()) +
                    stringResource(R.string.points_suffix),
                modifier = Modifier.fillMaxWidth().weight(0.5f, true),
                color = aiTextHeading,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = aICustomTypography.subTitleSN,
            )
        }
    }
}
