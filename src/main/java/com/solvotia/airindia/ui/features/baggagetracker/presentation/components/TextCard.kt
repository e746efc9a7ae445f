/*
 * Shows a short string as a small tag with grey text, background and border.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG20
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiLightGray

/**
 * The border, background and padding live in the default modifier. Passing any modifier replaces
 * the whole chain, so the caller must add them again to keep the tag look.
 */
@Composable
fun TextCard(
    text: String,
    modifier: Modifier = Modifier
        .border(1.dp, aiGreyG20, RoundedCornerShape(4.dp))
        .background(aiGreyG50)
        .padding(horizontal = 8.dp, vertical = 2.dp),
) {
    // Color and style are fixed here. Callers can change only the text and the modifier.
    Text(
        text = text,
        modifier = modifier,
        color = aiLightGray,
        style = AITypography.current.subtitle_s
    )
}
