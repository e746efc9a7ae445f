package com.solvotia.airindia.ui.features.loyalty.presentaion.myactivities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.ActivitiesPage
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome.formatAmountWithCommas
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.dateConversion
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreen600
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * One non-flight activity (partner, purchase, transfer ...): its description and date on the left,
 * the reward points it moved on the right, red when the amount is negative.
 */
@Composable
fun PointsListItem(page: ActivitiesPage?) {
    val amount = page?.transaction?.total?.firstOrNull { it.code == "RP" }?.amount
        ?: page?.transaction?.total?.firstOrNull()?.amount.orEmpty()
    val negative = amount.startsWith('-')
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(10),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().background(aiWhite).padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(modifier = Modifier.weight(0.65f)) {
                Text(
                    text = page?.includedActivityDetail?.description ?: "",
                    color = aiTextBody,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AITypography.current.bodyS
                )
                Text(
                    text = page?.includedActivityDetail?.referenceDate?.let { dateConversion(it) } ?: "",
                    color = aiTextBody,
                    maxLines = 1,
                    style = AITypography.current.bodyXS
                )
            }
            if (amount.isNotEmpty()) {
                Text(
                    text = "${if (negative) "" else "+"}${formatAmountWithCommas(amount)}${stringResource(id = R.string.reward_points)}",
                    modifier = Modifier.weight(0.35f),
                    color = if (negative) aiRed500 else aiGreen600,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = AITypography.current.subTitleSN
                )
            }
        }
    }
}
