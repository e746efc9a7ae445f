/*
 * Shows a bag count as a single text line that joins a localized label and the number with a
 * colon, in the overline style and grey colour.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG900

@Composable
fun AllBagsCount(
    bagCount: Int,
    modifier: Modifier = Modifier,
) {
    // With a count of 3, the text reads the label followed by " : 3".
    val noOfBags = "${stringResource(R.string.airindia_cnt_label_noofbags)} : $bagCount"

    Text(
        text = noOfBags,
        style = aITypography.current.overLineN,
        color = aiGreyG900,
        modifier = modifier
    )
}
