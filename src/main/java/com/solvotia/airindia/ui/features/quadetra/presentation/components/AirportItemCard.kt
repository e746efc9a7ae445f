/*
 * Renders one tappable airport row as a white rounded card. The airport code sits in a padded box
 * on the left, and a column to its right shows "city, country" above the airport name. A tap
 * passes the whole AirportDetails to onAirportItemClicked, while a long press reports through the
 * optional onAirportItemLongClicked. A null details still renders, with placeholder text in each
 * slot.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiRed600
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * combinedClickable is marked experimental in Compose foundation, so this opt-in is needed to call
 * it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AirportItemCard(
    onAirportItemClicked: (AirportDetails) -> Unit,
    details: AirportDetails?,
    onAirportItemLongClicked: ((Boolean, String) -> Unit)? = null,
) {
    // A long press calls the callback, when one is given, with true and the airport code, using an
    // empty string when details is null. A plain tap is dropped when details is null, because
    // onAirportItemClicked needs a non-null AirportDetails.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = {
                    onAirportItemLongClicked?.invoke(true, details?.airportCode.orEmpty())
                },
                onClick = {
                    details?.let { airport ->
                        onAirportItemClicked.invoke(airport)
                    }
                }
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = aiWhite),
        elevation = CardDefaults.cardElevation(defaultElevation =  4.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .background(
                        aiWhite,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = details?.airportCode ?: "",
                    color = aiRed600,
                    style = AITypography.current.subTitleM
                )
            }
            Column {
                // Each missing part falls back to "-" on its own, so a city of Pune with a null
                // country shows "Pune, -".
                Text(
                    text = "${details?.airportCity ?: "-"}, ${details?.countryName ?: "-"}",
                    color = aiDark,
                    style = AITypography.current.subTitleLN
                )
                // Unlike the line above, a missing name shows as empty text rather than a dash.
                Text(
                    text = details?.airportName ?: "",
                    color = aiGrayG900,
                    style = AITypography.current.body_medium
                )
            }
        }
    }
}
