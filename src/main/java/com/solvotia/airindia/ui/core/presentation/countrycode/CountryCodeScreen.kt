package com.solvotia.airindia.ui.core.presentation.countrycode

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toTitleCase
import com.solvotia.airindia.ui.core.presentation.CoreUIState
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.SearchableLazyColumn
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import app.ui.ListTile

/**
 * Picking a country reports its dial code, or an empty string when the code is null, and then
 * closes the screen.
 */
@Composable
fun CountryCodeScreen(
    uiState: CoreUIState,
    onItemSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // A null country list is shown as an empty list, not skipped.
    val countries = uiState.countryList ?: emptyList()

    SearchableLazyColumn(
        items = countries,
        itemContent = { itemCountry: LoyaltyCountry, isPrimary: Boolean, onItemClick: (LoyaltyCountry) -> Unit ->
            ListTile(
                title = "${
                    itemCountry.countryName?.toTitleCase() ?: ""
                } (${itemCountry.telCountryCode ?: ""})",
                titleColor = if (isPrimary) aiTransparent else aiTextDefault,
                onClick = { onItemClick(itemCountry) },
                isSecondaryTitle = true,
                showDivider = false,
                startPadding = 0.dp,
                endPadding = 0.dp,
                verticalPadding = 0.dp,
                backgroundColor = aiTransparent
            )
        },
        filterPredicate = { country, query ->
            country.countryName?.contains(query, ignoreCase = true) == true ||
                    country.telCountryCode?.contains(
                        query,
                        ignoreCase = true
                    ) == true
        },
        searchPlaceholder = R.string.sjp_search_country_code,
        searchIcon = R.drawable.ic_closed,
        onSearchClick = onDismiss,
        title = R.string.loyalty_select_country_code,
        subtitle = 2131886757,
        emptyIcon = 2131231894,
        emptyText = 2131887931,
        skipButtonText = R.string.cancel,
        onItemClick = { country ->
            onItemSelected(country.telCountryCode ?: "")
            onDismiss()
        },
        onSkipClick = onDismiss
    )
}
