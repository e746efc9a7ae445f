/*
 * Lays out a card's main row. An uppercase header and value in the red theme color sit at the top
 * left. When both optional end strings are given, an uppercase label-colored pair is aligned to
 * the top right. Each column has weight 1f, so when both columns appear they split the width
 * evenly.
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
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiTextLabel
import com.solvotia.airindia.ui.ui.theme.AiTextPrimaryRed

@Composable
fun CardMainContent(
    startHeaderText: String,
    startText: String,
    endHeaderText: String? = null,
    endText: String? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Row centers its children vertically, but align(Alignment.Top) overrides this for
        // each column, so both columns stay top-aligned even when their text heights differ.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(startHeaderText.uppercase(), style = AITypography.current.subTitleM, color = AiTextPrimaryRed)
            Text(startText.uppercase(), style = AITypography.current.h4, color = AiTextPrimaryRed)
        }
        // Both end strings must be non-null and non-empty; if either is missing, the start column
        // is the only weighted child and fills the row. The null checks also smart-cast the
        // strings for uppercase() below.
        if (endHeaderText?.isNotEmpty() == true && endText?.isNotEmpty() == true) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.Top),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(endHeaderText.uppercase(), style = AITypography.current.overLineNVariable, color = AiTextLabel)
                Text(endText.uppercase(), style = AITypography.current.subTitleM, color = AiTextLabel)

            }
        }
    }
}
