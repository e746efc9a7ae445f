/*
 * Renders one on-board entertainment section as a column: a heading, a fixed 8dp gap, then body
 * text, both from nullable fields of the given data. Each text composable copies a theme style and
 * overrides only colour, plus font for the heading.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aITypography

@Composable
fun ComposeEntertainmentOnBoard(
    modifier: Modifier = Modifier,
    data: WhatsOnMyAIUIData.EntertainmentOnBoard
) {
    Column(modifier = modifier){
        // A null title skips the heading entirely rather than showing empty text.
        data.title?.let { EntertainmentOnBoardTitle(title = it) }
        // The spacer is placed whether or not title or content exist, so a section with neither
        // still takes 8dp of height.
        Spacer(modifier = Modifier.height(8.dp))
        data.content?.let { EntertainmentOnBoardContent(content = it) }
    }
}

@Composable
fun EntertainmentOnBoardTitle(modifier: Modifier = Modifier, title: String) {
    // Copying h6n keeps its size and spacing while swapping in the heading colour and the bold
    // font resource.
    Text(
        text = title,
        textAlign = TextAlign.Start,
        style = aITypography.current.h6n.copy(
            color = aiTextHeading,
            fontFamily = FontFamily(Font(R.font.helveticaneueltbold))
        ), modifier = modifier
    )
}
@Composable
fun EntertainmentOnBoardContent(modifier: Modifier = Modifier, content : String) {
    // Only the colour of bodyMedium is replaced; its size and weight stay as the theme defines
    // them.
    Text(text = content,
        textAlign = TextAlign.Start,
        style = aITypography.current.bodyMedium.copy(
            color = aiTextBody
        )
    )
}
