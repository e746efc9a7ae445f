/*
 * Shows a time above a location in a column aligned to the top and start. The time uses
 * AiTextHeadingDark with subTitleM, and the location uses AiRed61 with subTitleO.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiRed61
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import androidx.compose.material3.Text

@Composable
fun TimeAndLocation(time : String, location : String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val typography = AITypography.current
        Text(text = time, color = AiTextHeadingDark,
            style = typography.subTitleM)
        // This reads the same composition local as typography above, so within this composition
        // both hold the same value.
        val typography2 = AITypography.current
        Text(text = location, color = AiRed61,
            style = typography2.subTitleO)
    }
}
