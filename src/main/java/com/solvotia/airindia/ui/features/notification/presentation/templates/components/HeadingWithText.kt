/*
 * Stacks an uppercased heading in the brand red above body text, 24.dp apart, and passes the body
 * text and the boldText list to AnnotatedStringWithStyle.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRed600Brand

@Composable
fun HeadingWithText(
    title: String,
    subText: String,
    boldText: List<String> = emptyList(),
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // uppercase() is locale-invariant, so the heading shows in capitals whatever case the
        // caller passes in.
        Text(text = title.uppercase(), color = aiRed600Brand, style = AITypography.current.h6)
        AnnotatedStringWithStyle(subText, boldText)
    }
}
