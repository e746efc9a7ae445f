/*
 * Shows a full-screen dialog where the user types into a search field to narrow a caller-supplied
 * list and then picks an item. The query is held in local Compose state. Each text change from the
 * search field updates it, which recomposes the body and re-filters the list with the caller's
 * predicate. Each remaining item is drawn by the caller's itemContent, which is told whether it is
 * the last visible item and gets a callback that passes that item to onItemClick. The title,
 * icons, labels and sub-heading arrive as resource ids and are resolved to strings here.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import button.LabeledButton
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.solvotia.airindia.ui.core.presentation.search.components.SearchTextField
import com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerdetails.capitalizeWords
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBaseBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Works for any item type T because the caller supplies both how an item is drawn and how it
 * matches a query. Choosing an item only calls onItemClick, and nothing in this function closes
 * the dialog. Closing comes through onDismissRequest.
 */
@Composable
fun <T> SearchableLazyColumn(
    items: List<T>,
    itemContent: @Composable (item: T, isLastItem: Boolean, onItemClick: (T) -> Unit) -> Unit,
    filter: (T, query: String) -> Boolean,
    @StringRes title: Int,
    @DrawableRes titleTrailingIcon: Int,
    titleTrailingIconClick: () -> Unit = {},
    @StringRes titleTrailingIconContentDescription: Int,
    @StringRes searchBarLabel: Int,
    @DrawableRes searchBarTrailingIcon: Int,
    @StringRes searchBarTrailingIconContentDescription: Int,
    @StringRes subHeading: Int,
    onItemClick: (T) -> Unit = {},
    onDismissRequest: () -> Unit,
) {

    // The query starts empty, so the full list shows at first. Because it is remembered inside
    // this composable, it resets each time the dialog leaves and re-enters composition.
    var searchQuery by remember { mutableStateOf("") }

    // Setting usePlatformDefaultWidth to false lets the content span the whole window instead of
    // the platform's narrower dialog width. A back press calls onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White, shape = RectangleShape),
        ) {
            // systemBarsPadding keeps content out from under the status and navigation bars.
            // imePadding shrinks the column when the keyboard opens, so the list stays visible
            // above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .systemBarsPadding()
                    .imePadding(),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
            ) {
                // The resolved title string is passed through capitalizeWords before display.
                // Tapping the trailing icon runs titleTrailingIconClick, which does nothing by
                // default.
                LabeledButton(
                    label = stringResource(title).capitalizeWords(),
                    iconSize = 24.dp,
                    tintColor = aiTextBody,
                    trailingIcon = titleTrailingIcon,
                    iconContentDescription = stringResource(titleTrailingIconContentDescription),
                    onClick = titleTrailingIconClick
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
                ) {
                    // Every text change is copied straight into searchQuery, untrimmed, so the
                    // filter later sees exactly what was typed.
                    SearchTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                width = 1.dp,
                                color = aiTextDefault,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .background(aiWhite),
                        placeHolderText = stringResource(searchBarLabel),
                        focusedTextColor = aiBaseBlack,
                        containerColor = aiWhite,
                        focusedIndicatorColor = aiWhite,
                        unfocusedIndicatorColor = aiWhite,
                        textStyle = AITypography.current.bodyLarge.copy(color = aiLightGray),
                        placeHolderTextStyle = AITypography.current.placeHolder,
                        onSearchValueChange = { searchValue ->
                            searchQuery = searchValue
                        },
                        defaultTrailingIcon = searchBarTrailingIcon,
                        onContentDescriptionTrailingIcon = stringResource(searchBarTrailingIconContentDescription),
                        onLocationIconClick = { /* Handle icon click if needed */ },
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                    ) {
                        Text(
                            stringResource(subHeading),
                            style = AITypography.current.overLineNLarge.copy(
                                aiGreyG900
                            )
                        )
                        // Filter the items based on the search query
                        val filteredItems = if (searchQuery.isNotBlank()) {
                            // Filtering only happens when the query has a non-whitespace
                            // character. For example, "   " shows the whole list, while " del" is
                            // passed to filter with its leading space. The filter runs once per
                            // item on every recomposition of this block.
                            items.filter { item ->
                                filter(item, searchQuery)
                            }
                        } else {
                            // An empty or whitespace-only query shows the caller's list as is,
                            // without copying it.
                            items
                        }

                        // Only the rows currently on screen are composed, so a long list is not
                        // drawn all at once.
                        LazyColumn(
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            // isLast is measured against the filtered list, not the original one.
                            // With three matches, only index 2 gets true, so itemContent can
                            // change how the final visible row looks.
                            itemsIndexed(filteredItems) { index, item ->
                                val isLast = index == filteredItems.lastIndex
                                // The click lambda captures this row's item, so itemContent can
                                // call it without knowing which item it holds.
                                itemContent(item, isLast) { onItemClick(item) }
                            }
                            // When no item matches, one empty item is emitted. It draws nothing,
                            // so the area under the sub-heading stays blank.
                            if (filteredItems.isEmpty()) {
                                item { }
                            }

                        }
                    }
                }
            }
        }
    }
}
