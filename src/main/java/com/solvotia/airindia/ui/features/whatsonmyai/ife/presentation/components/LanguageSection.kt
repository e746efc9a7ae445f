/*
 * Draws a full-width grey panel holding an optional title, an optional description and a
 * horizontal row of language cards from one WhatsOnMyAIUIData.Languages value. LanguageSection
 * skips each null title, content, list or list entry, and passes every non-null Language to
 * LanguageItem. That card stacks a faint gradient heading of the translation above the original
 * text.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.Language
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiPurpleP800
import com.solvotia.airindia.ui.ui.theme.aiRed500
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeadingDark
import androidx.compose.material3.Text

/**
 * A null translation or original falls back to an empty string, so both Text lines are still
 * placed and the card keeps its two-line structure.
 */
@Composable
fun LanguageItem(
    modifier: Modifier = Modifier,
    language: Language
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Red-to-purple gradient applied to the translated heading
        val brush = Brush.linearGradient(listOf(aiRed500, aiPurpleP800))

        // The brush in the style paints the text instead of a color, and the 0.12 alpha then fades
        // that gradient to a faint tint behind the stronger original text below.
        Text(
            modifier = Modifier.alpha(0.12f),
            text = language.translation ?: "",
            style = AITypography.current.languageHeading.copy(
                brush = brush
            )
        )
        Text(
            text = language.original ?: "",
            color = aiTextBody,
            style = AITypography.current.subTitleLN
        )
    }
}

@Composable
fun LanguageSection(
    modifier: Modifier = Modifier,
    data: WhatsOnMyAIUIData.Languages
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(aiGreyG50),
    ) {

        val (title, content) = data.title to data.content

        // Padding is uneven: the end inset of 48dp is twice the 24dp start inset.
        Column(
            modifier = Modifier.padding(
                start = 24.dp, top = 22.dp, end = 48.dp, bottom = 36.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // When null, the title is left out entirely, so spacedBy adds no 8dp gap for it.
            title?.let {
                Text(
                    text = it,
                    color = aiTextHeadingDark,
                    style = AITypography.current.h6n
                )
            }

            content?.let {
                Text(
                    text = it,
                    color = aiTextBody,
                    style = AITypography.current.bodyMedium
                )
            }
            // A null list drops the whole Row, but an empty list still lays out a Row with no
            // cards whose 12dp top padding adds height.
            data.items?.let { items ->
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(40.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    items.forEach {
                        // Null entries are skipped, so the 40dp spacing only falls between
                        // rendered cards.
                        if (it != null) {
                            LanguageItem(
                                modifier = Modifier.padding(vertical = 8.dp),
                                language = it
                            )
                        }
                    }
                }

            }
        }
    }
}
