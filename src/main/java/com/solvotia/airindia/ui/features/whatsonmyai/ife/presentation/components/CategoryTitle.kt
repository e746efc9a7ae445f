/*
 * Shows a category name as white text in the theme's subTitleSN style. CategoryItem uses it as the
 * chip label.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
internal fun CategoryTitle(categoryName: String) {
    Text(
        text = categoryName,
        color = aiWhite, style = AITypography.current.subTitleSN,
    )

}
