/*
 * Shows a white, full-width row of three baggage-tag entry choices (scanner, upload and manual
 * entry) separated by dashed vertical dividers, and forwards each tap to the matching callback.
 * The row reports its measured height into local Compose state, and that state sizes both dividers
 * so they span the row's content. The scanner and manual entries follow the Google Play services
 * availability flag, while upload is always shown as enabled. Each entry is drawn by
 * BaggageTagsInputMenuItem, which uses the flag to pick its alpha.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.ui.flight.drawVerticalDashedLine

@Composable

fun BaggageTagsInputMenu(
    modifier: Modifier = Modifier,
    onOpenScannerClicked: () -> Unit,
    onUploadClicked: () -> Unit,
    onAddManuallyClicked: () -> Unit,
    isGooglePlayServiceAvailable: Boolean
) {

    val localDensity = LocalDensity.current
    // Holds the divider height in dp. It starts at 0, so the dividers have no height on the first
    // frame until onSizeChanged reports the row size and triggers a recomposition.
    var dottedDividerHeight by remember { mutableStateOf(0.dp) }

    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(aiWhite, RectangleShape)
            .padding(
                horizontal = 23.dp,
                vertical = 24.dp
            )
            .onSizeChanged {
                // onSizeChanged follows padding in the chain, so it reports the size inside the
                // padding, in pixels. LocalDensity converts that to dp, so a 144 px content height
                // at density 3 gives 48 dp. Because the dividers only copy the tallest item's
                // height, the row keeps the same height and this update settles after one pass.
                dottedDividerHeight = (with(localDensity) { it.height.toDp() })
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Only this entry passes a composable icon instead of a drawable id, so its tint stays at
        // full opacity and does not follow the enabled flag.
        BaggageTagsInputMenuItem(
            title = stringResource(R.string.open_the_scanner),
            buttonIcon = null,
            onClicked = onOpenScannerClicked,
            enabled = isGooglePlayServiceAvailable,
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_scanner),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = aiRed500
                )
            }
        )

        // Sized from dottedDividerHeight so the divider matches the measured row height.
        // SpaceBetween spreads the three items and two dividers evenly across the width.
        drawVerticalDashedLine(
            modifier = Modifier.height(dottedDividerHeight)
        )

        // Upload passes enabled = true, so it is never dimmed, whatever the Play services flag
        // says.
        BaggageTagsInputMenuItem(
            title = stringResource(R.string.upload),
            buttonIcon = R.drawable.ic_llisting_upload,
            onClicked = onUploadClicked,
            enabled = true
        )

        drawVerticalDashedLine(
            modifier = Modifier.height(dottedDividerHeight)
        )

        BaggageTagsInputMenuItem(
            title = stringResource(R.string.add_bag_manually),
            buttonIcon = R.drawable.ic_baggage,
            onClicked = onAddManuallyClicked,
            enabled = isGooglePlayServiceAvailable
        )
    }
}
