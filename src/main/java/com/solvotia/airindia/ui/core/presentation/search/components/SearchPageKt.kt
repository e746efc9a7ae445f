/*
 * Renders an airport search screen in Compose: a search field, an optional sub-header bar, and
 * below them either the matching airports or an error view. The typed text lives in remembered
 * state. Every recomposition filters the caller's list by that text through filterSearchData. The
 * field's change handler runs the same filter, stores the new text and then passes the text to
 * textFieldCallback. Tapping a row hands its non-null item to selectedItemCallback.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.AppBar
import nodata.NoDataView
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiGrey70
import com.solvotia.airindia.ui.ui.theme.aiRed61
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTextFilled
import com.solvotia.airindia.ui.ui.theme.aiUnfocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.aiWhite

@Composable
fun SearchPage(
    placeHolderText: String,
    onContentDescriptionTrailingIcon: String? = null,
    subHeaderTitle: String? = null,
    searchList: List<AirportDetails>?,
    selectedItemCallback: (data: AirportDetails) -> Unit,
    textFieldCallback: (text: String) -> Unit,
    onLocationIconClicked: () -> Unit,
    errorMessage: String? = null,
) {
    // Remembered so the text survives recomposition; writing it triggers the recomposition that
    // redraws the list.
    var searchText by remember {
        mutableStateOf("")
    }
    // Plain local rather than state, so each recomposition derives it again from searchList and searchText.
    var searchListCopy: List<AirportDetails?>? = searchList
    // Runs on every composition, so a new searchList from the caller, perhaps after
    // textFieldCallback, is filtered by the current text again.
    filterSearchData(searchText, searchList) { searchListCopy = it }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = aiGrey70, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            SearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = aiUnfocusedBorderColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .background(color = aiWhite, RectangleShape),
                placeHolderText = placeHolderText,
                focusedTextColor = aiTextFilled,
                focusedIndicatorColor = aiWhite,
                unfocusedIndicatorColor = aiWhite,
                unfocusedTextColor = aiTextDefault,
                containerColor = aiWhite,
                onSearchValueChange = {
                    filterSearchData(it, searchList) { filteredList ->
                        searchListCopy = filteredList
                        searchText = it
                    }
                    textFieldCallback(it)
                },
                onLocationIconClick = { onLocationIconClicked() },
                onContentDescriptionTrailingIcon = onContentDescriptionTrailingIcon,
                textStyle = AITypography.current.bodyLarge,
                placeHolderTextStyle = AITypography.current.bodyLarge,
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                // The AppBar appears only when subHeaderTitle is non-null. It sits in the same Box
                // as the field, pushed down by the 24dp top padding.
                subHeaderTitle?.let {
                    AppBar(
                        subHeaderTitle,
                        false,
                        false,
                        null
                    )
                }
            }
        }

        // The list is shown only for a non-empty filtered result. Otherwise the error view needs
        // both non-empty text and an errorMessage, so an empty result with empty text shows
        // nothing below the header.
        if (searchListCopy != null && !searchListCopy.isNullOrEmpty())
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // isLastItem is true when indexOf finds the row at position size - 1.
                items(searchListCopy!!) { item ->
                    SearchListItem(
                        leadingText = item?.textIcon,
                        headerText = item?.headerText,
                        descriptionText = item?.descriptionText,
                        leadingTextStyle = AITypography.current.subtitle_m,
                        headerTextStyle = AITypography.current.subtitle1_n_regular,
                        descriptionTextStyle = AITypography.current.bodyMedium,
                        leadingTextColor = aiRed61,
                        headerTextColor = aiDark,
                        descriptionTextColor = aiGrey49,
                        dividerLineColor = aiGrey10,
                        leadingTextBackGroundColor = aiWhite,
                        onAirportItemClicked = { item?.let(selectedItemCallback) },
                        isLastItem = searchListCopy!!.indexOf(item) == (searchListCopy!!.size - 1),
                        childAirports = item?.childAirports
                    )
                }
            }
        else if (searchText.isNotEmpty()) {
            // Inside this branch the list is already null or empty, so the outcome here depends
            // only on whether errorMessage was given.
            if (searchListCopy.isNullOrEmpty() && errorMessage != null) {
                // No data view is shown when no airport matches the search text
                NoDataView(errorMessage = errorMessage, emptyImage = R.drawable.ic_no_data)
            }
        }
    }
}

/**
 * Delivers its result through the filteredData callback, which is called once and synchronously,
 * not through a return value. An item is kept when textIcon, headerText or descriptionText
 * contains the text, ignoring case. For example "del" keeps an item whose headerText is "New
 * Delhi". Empty text keeps every item, since any string contains "". A null field is compared as
 * the string "null".
 */
fun filterSearchData(
    text: String,
    searchList: List<AirportDetails?>?,
    filteredData: (filteredList: List<AirportDetails?>?) -> Unit
) {
    // Stays null when searchList is null, so callers receive null for "no list" but an empty list
    // for "no match".
    var copySearchList: ArrayList<AirportDetails?>? = null
    searchList?.let { list ->
        copySearchList = ArrayList()

        // Items are checked one at a time in list order, so matches keep their original order. A
        // null item is kept when its fields compare as "null".
        list.asSequence().forEach { model ->
            if (
                model?.textIcon.toString().contains(text, true) ||
                model?.headerText.toString().contains(text, true) ||
                model?.descriptionText.toString().contains(text, true)
            ) {
                copySearchList?.add(model)
            }
        }
    }
    // The callback runs even when searchList is null, passing null on to the caller.
    filteredData(copySearchList)
}
