/*
 * Lays out four text labels as a two-by-two block for a notification card. A left column and a
 * right column split the row's width equally. Each column stacks a small top label over a larger
 * bottom label, all uppercased and in one label color.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AiTextLabel
import com.solvotia.airindia.ui.ui.theme.LocalAITypography

/**
 * The default modifier fills the width, so a caller passing its own modifier loses that unless it
 * adds fillMaxWidth itself.
 */
@Composable
fun CardSubContent(
    modifier: Modifier = Modifier.fillMaxWidth(),
    topStartText: String,
    topEndText: String,
    bottomStartText: String,
    bottomEndText: String,
) {
    val typography = LocalAITypography.current
    Row(modifier = modifier) {
        // Both columns take weight(1f), so a 300dp row gives each 150dp, and long text wraps
        // inside its half instead of pushing the other side.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            Text(
                topStartText.uppercase(), style = typography.overLineN,
                color = AiTextLabel
            )
            Text(
                bottomStartText.uppercase(), style = typography.subTitleM,
                color = AiTextLabel
            )
        }

        // horizontalAlignment End keeps short lines flush right, and textAlign End does the same
        // for wrapped lines.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.End
        ) {

            Text(
                topEndText.uppercase(), style = typography.overLineN,
                color = AiTextLabel, textAlign = TextAlign.End
            )
            Text(
                bottomEndText.uppercase(),
                style = typography.subTitleM,
                color = AiTextLabel,
                textAlign = TextAlign.End
            )

        }

    }
}
