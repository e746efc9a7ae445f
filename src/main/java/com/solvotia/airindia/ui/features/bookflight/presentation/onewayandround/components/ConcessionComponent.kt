/*
 * Renders one selectable concession row with a thin divider above the title text. A tap flips the
 * row's selected flag on the given details object, then hands that same object to the caller.
 * Selection changes both the text colour and its typography style.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.onewayandround.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextBody

@Composable
fun ConcessionComponent(
    details: ConcessionDetails?,
    onItemClick: ((ConcessionDetails?) -> Unit)? = null
) {
    Column(
        modifier = Modifier.clickable {
            // Flips the flag in place on the caller's object before notifying. When details is
            // null nothing is written, but the callback still runs and receives null.
            details?.selected = !(details?.selected ?: false)
            onItemClick?.invoke(details)
        }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight(1f)
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Divider(modifier = Modifier.fillMaxWidth(1f), thickness = 0.5.dp)
        }
        // A null details shows an empty title in the unselected colour and style, because only
        // selected == true picks the highlighted look.
        Text(
            text = details?.title.orEmpty(),
            modifier = Modifier.padding(vertical = 14.dp),
            color = if (details?.selected == true) AiRedR500 else AiTextBody,
            letterSpacing = 0.04.sp,
            style = if (details?.selected == true) AITypography.current.subtitleLN else AITypography.current.bodyMedium
        )
    }
}
