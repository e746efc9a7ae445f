/*
 * Renders one entry of a category list as a Material 3 filter chip followed by a 12dp spacer, and
 * reports taps back to the caller by category name. The entry at index i is taken as a String and
 * compared with selectedCategory. That comparison decides whether the chip uses the primary colour
 * fill and border or a faint translucent container with a thin white border.
 */
package com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimary
import com.solvotia.airindia.ui.ui.theme.aiGray100
import com.solvotia.airindia.ui.ui.theme.aiGreyG100
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Callers in a lazy list pass the whole list plus an index. A non-String element makes the cast
 * throw, and an out-of-range index throws as well.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LazyItemScope.CategoryItem(
    i: Int,
    items: List<*>,
    selectedCategory: String,
    onCategorySelected: (String) -> Unit
) {
    val category = items[i] as String
    // Selection is plain string equality, so duplicate names in the list all appear selected
    // together.
    val isSelected = category == selectedCategory
    // Built but never applied to the chip.
    Modifier.padding(horizontal = 12.dp, vertical = 6.dp)

    val gradient = listOf(
        aiGreyG100.copy(alpha = 0.05f),
        aiWhite.copy(alpha = 0.2f)
    )
    if (!isSelected) {
        // Built but never applied to the chip.
        Modifier
            .background(
                brush = Brush.linearGradient(colors = gradient),
            )
            .border(1.dp, aiWhite.copy(alpha = 0.2f), RoundedCornerShape(900.dp))
    }
    FilterChip(
        selected = isSelected,
        onClick = remember(onCategorySelected, category) {
            // Keyed on both the callback and the category, so a new callback or a different
            // category at this slot builds a fresh action instead of reporting a stale name.
            CategorySelectAction(onCategorySelected, category)
        },
        label = { CategoryTitle(category) },
        modifier = Modifier,
        shape = RoundedCornerShape(900.dp),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = isSelected,
            borderColor = aiWhite.copy(alpha = 0.2f),
            selectedBorderColor = aiButtonPrimary,
            borderWidth = 1.dp
        ),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = aiGray100.copy(alpha = 0.05f),
            selectedContainerColor = aiButtonPrimary
        )
    )
    // Placed after the chip inside the same item, so every category item carries its own 12dp gap.
    Spacer(modifier = Modifier.height(12.dp))
}
