/*
 * Shows an item's route, PNR and flight number as stacked rows. The plane image row appears when
 * either endpoint is non-null; the endpoint texts are always emitted, falling back to empty
 * strings. The PNR and flight rows are always laid out, but their texts appear only for non-empty
 * values. The rows have no container of their own, so how they stack depends on the caller's
 * parent layout. A null item still yields the endpoint row with empty texts.
 */
package com.solvotia.airindia.ui.features.notification.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreyG400
import com.solvotia.airindia.ui.ui.theme.AiLightError

@Composable
fun BoxWithTextsAndCenteredImage(selectedItemState: NotificationItem?) {
    val typography = AITypography.current
    // One non-null endpoint is enough: boardingPoint "DEL" with a null destinationPoint still
    // shows the plane. Unlike the PNR check below, an empty string counts as present here.
    if (selectedItemState?.boardingPoint != null || selectedItemState?.destinationPoint != null) {
        // Boarding Point And Destination Point
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on the only child gives the image the full row width, drawn inside 20dp
            // of padding on each side; FillBounds stretches it to that width and 30dp height
            // without keeping the aspect ratio.
            Image(
                painter = painterResource(R.drawable.plane),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .height(30.dp)
                    .weight(1f),
                contentScale = ContentScale.FillBounds)

        }
    }

    // SpaceBetween pushes the boarding text to the start edge and the destination text to the end
    // edge. With both empty, the row still takes a line of height plus the 10dp top padding.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = selectedItemState?.boardingPoint ?: "",
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 10.dp),
            color = AiGreyG400,
            style = typography.subTitleL2
        )
        Text(
            text = selectedItemState?.destinationPoint ?: "",
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 10.dp),
            color = AiGreyG400,
            style = typography.subTitleL2
        )
    }

    // PNR number if available
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // takeIf drops empty strings, so both null and "" hide the text. Otherwise the label is
        // the pnr_title string, a space, then the number.
        selectedItemState?.pnrNumber?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = stringResource(R.string.pnr_title)+ " " +it,
                modifier = Modifier
                    .wrapContentWidth(),
                color = AiLightError,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = typography.subTitleL3
            )
        }
    }

    // Flight number if available
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Uses the same empty check, but this text fills the width and centres within itself, so
        // the Row's Center arrangement has no visible effect here.
        selectedItemState?.flightNumber?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth(),
                color = AiGreyG400,
                textAlign = TextAlign.Center,
                style = typography.subTitleL3
            )
        }
    }
}
