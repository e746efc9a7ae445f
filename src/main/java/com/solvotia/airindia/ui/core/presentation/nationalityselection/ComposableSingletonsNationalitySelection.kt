/*
 * Holds one shared composable lambda that draws a single LoyaltyCountry as a clickable list row.
 * The row's label is the title-cased name followed by the upper-cased code in brackets.
 * NationalityScreen hands this lambda to SearchableLazyColumn as itemContent. A row's click passes
 * its item back through the supplied onItemClick.
 */
package com.solvotia.airindia.ui.core.presentation.nationalityselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.ui.ListTile
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTransparent

object ComposableSingletonsNationalitySelection {
    /**
     * As a JvmField on an object, the lambda is one instance that every caller shares, not a new
     * one built on each recomposition. For example, a row with a null name and code "in" gets the
     * label " (IN)".
     */
    @JvmField
    val lambda1: @Composable (item: LoyaltyCountry, isSelected: Boolean, onItemClick: (LoyaltyCountry) -> Unit) -> Unit =
        { item, isSelected, onItemClick ->
            // "Name (CODE)", each part empty when missing
            val label =
                "${item.nationalityName?.let { ExtensionFunctions.toTitleCase(it) } ?: ""} (${item.nationalityCode?.uppercase() ?: ""})"
            val textColor = if (isSelected)
                aiTransparent
            else
                aiTextDefault

            ListTile(
                title = label,
                showDivider = false,
                dividerColor = textColor,
                onClick = remember(onItemClick, item) {
                    {
                        // The click handler is remembered with onItemClick and item as keys, so
                        // ListTile gets the same instance until one of them changes.
                        onItemClick(
                            item,
                        )
                    }
                },
                backgroundColor = aiTransparent,
            )
        }
}
