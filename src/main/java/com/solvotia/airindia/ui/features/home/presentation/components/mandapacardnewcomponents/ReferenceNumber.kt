/*
 * Renders one left-aligned, vertically centred row: a localised label followed by a
 * caller-supplied reference value, both in the same subtitle style. PNRNumber builds the row from
 * PNRText and PNRvalue with a 4dp gap between them. The label uses the heading colour and the
 * value is drawn in red, so the value stands out against its label.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark

@Composable
fun PNRNumber(
    modifier: Modifier = Modifier,
    pnrNumber: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PNRText()
        Spacer(Modifier.width(4.dp))
        PNRvalue(pnr = pnrNumber)
    }
}

@Composable
fun PNRText(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.pnrnumbertext),
        modifier = modifier,
        color = aiTextHeadingDark,
        style = AITypography.current.subTitleSN
    )
}

@Composable
fun PNRvalue(
    modifier: Modifier = Modifier,
    pnr: String
) {
    // Shows the string exactly as passed. An empty string still produces a Text, so only the label
    // and the 4dp gap remain visible.
    Text(
        text = pnr,
        modifier = modifier,
        color = aiRed500,
        style = AITypography.current.subTitleSN
    )
}
