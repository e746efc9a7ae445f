/*
 * Shows a searchable nationality picker over the nationality list in CoreUIState, drawing each row
 * with the lambda from ComposableSingletonsNationalitySelection. Choosing a row reports its name
 * and code and then dismisses the picker. A dismiss request or the title's trailing icon only
 * dismisses.
 */
package com.solvotia.airindia.ui.core.presentation.nationalityselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.presentation.CoreUIState
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.SearchableLazyColumn

@Composable
fun NationalityScreen(
    uiState: CoreUIState,
    onItemSelected: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // A null list is shown as an empty list instead of failing.
    val nationalityList = uiState.nationalityList?: emptyList()

    // Remembered with both callbacks as keys, so the handler stays the same instance across
    // recompositions. A missing name or code is sent as an empty string.
    val onclick = remember(onItemSelected, onDismiss) {
        { item: LoyaltyCountry ->
            onItemSelected(item.nationalityName?: "", item.nationalityCode?: "")
            // Dismiss runs only after the selection has been reported.
            onDismiss()

        }
    }

    // The filter matches the query against the name or the code, ignoring case, and a null field
    // never matches. For example, the query "in" matches the code "IN".
    SearchableLazyColumn(
        items = nationalityList,
        itemContent = ComposableSingletonsNationalitySelection.lambda1,

        filter = { item, query ->
            item.nationalityName?.contains(query, ignoreCase = true) == true ||
                    item.nationalityCode?.contains(query, ignoreCase = true) == true
        },

        title = R.string.loyaltynationality,

        searchBarTrailingIcon = R.drawable.search,

        onDismissRequest = onDismiss,


        searchBarLabel = R.string.search,
        searchBarTrailingIconContentDescription = 2131886762,
        titleTrailingIcon = R.drawable.ic_back,
        titleTrailingIconContentDescription = R.string.close,
        subHeading = 2131886214,

        onItemClick = onclick,

        titleTrailingIconClick = onDismiss,

    )
}
