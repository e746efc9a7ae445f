package com.solvotia.airindia.ui.core.presentation.nationalityselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.presentation.CoreUIState
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.SearchableLazyColumn

/**
 * Nationality picker: reports the chosen name and code, then closes itself.
 */
@Composable
fun NationalityScreen(
    uiState: CoreUIState,
    onItemSelected: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // A null list is shown as an empty one instead of failing.
    val nationalityList = uiState.nationalityList?: emptyList()

    // Missing name or code is reported as "", so the caller always gets non-null strings.
    val onclick = remember(onItemSelected, onDismiss) {
        { item: LoyaltyCountry ->
            onItemSelected(item.nationalityName?: "", item.nationalityCode?: "")
            // Runs after the selection is reported, so the caller has both values before the
            // screen closes.
            onDismiss()

        }
    }

    // Search is a case-insensitive substring match on name or code, e.g. "ind" matches "India" and
    // "IND".
    SearchableLazyColumn(
        dataList = nationalityList,
        itemContent = ComposableSingletonsNationalitySelection.lambda1,

        searchPredicate = { item, query ->
            item.nationalityName?.contains(query, ignoreCase = true) == true ||
                    item.nationalityCode?.contains(query, ignoreCase = true) == true
        },

        selectPlaceHolderStringId = R.string.loyaltynationality,

        selectionIconId = R.drawable.search,

        onDismiss = onDismiss,


        searchPlaceHolderStringId = R.string.search,
        searchContentDescriptionStringId = 2131886762,
        leadingIconResId = R.drawable.ic_back,
        closeContentDescriptionStringId = R.string.close,
        emptyListStringId = 2131886214,

        onItemClick = onclick,

        onBackPressed = onDismiss,

    )
}
