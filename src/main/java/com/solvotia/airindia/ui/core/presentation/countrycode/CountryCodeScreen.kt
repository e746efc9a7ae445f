/*
 * Shows a searchable list of countries taken from the UI state and reports the telephone code of
 * the country the user picks. Row drawing, filtering and the dialog frame are handed to
 * SearchableLazyColumn. A tap on a row sends the code to onItemSelected and then calls onDismiss,
 * which the close icon and the dismiss request also call.
 */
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
 * A country with a null telCountryCode is reported as an empty string, and the list closes right
 * after the callback either way.
 */
@Composable
fun CountryCodeScreen(
    uiState: CoreUIState,
    onItemSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // A null list becomes an empty one, so the column shows no rows.
    val countries = uiState.countryList ?: emptyList()

    // The filter does a case-insensitive substring match on the name or the code. For example, a
    // query of "ind" matches a name of "INDIA". A null field never matches.
    SearchableLazyColumn(
        items = countries,
        itemContent = { itemCountry: LoyaltyCountry, isPrimary: Boolean, onItemClick: (LoyaltyCountry) -> Unit ->
            ListTile(
                title = "${
                    itemCountry.CountryName?.toTitleCase() ?: ""
                } (${itemCountry.telCountryCode ?: ""})",
                titleColor = aiTextDefault,
                dividerColor = if (isPrimary) aiTransparent else aiTextDefault,
                onClick = { onItemClick(itemCountry) },
                showDivider = false,
                backgroundColor = aiTransparent
            )
        },
        filter = { country, query ->
            country.CountryName?.contains(query, ignoreCase = true) == true ||
                    country.telCountryCode?.contains(
                        query,
                        ignoreCase = true
                    ) == true
        },
        searchBarLabel = R.string.sjp_search_country_code,
        titleTrailingIcon = R.drawable.ic_closed,
        titleTrailingIconClick = onDismiss,
        titleTrailingIconContentDescription = R.string.cancel,
        title = R.string.loyalty_select_country_code,
        subHeading = 2131886757,
        searchBarTrailingIcon = 2131231894,
        searchBarTrailingIconContentDescription = 2131887931,
        onItemClick = { country ->
            onItemSelected(country.telCountryCode ?: "")
            onDismiss()
        },
        onDismissRequest = onDismiss
    )
}
