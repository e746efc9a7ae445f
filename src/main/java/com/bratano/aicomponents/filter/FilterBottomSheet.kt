/*
 * Builds a filter bottom sheet in Jetpack Compose: a left column lists the filter categories, a
 * right pane edits the selected one, and a footer shows how many categories report a selection,
 * clears list choices, or applies the result. FilterBottomSheet holds the caller's List<Filters>
 * in one MutableState and passes that state down to FilterContent. The item callbacks change the
 * Filters objects in place and then write the same list back to force recomposition. A List
 * category shows tabs over a HorizontalPager when it has more than one tab; its grid chips allow
 * one choice per tab and its list rows allow several. A NumberInputField category shows a
 * digit-only text field, and Apply hands the list to onFiltersChanged before dismissing.
 */
package com.bratano.aicomponents.filter

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.button2.OutlinedButton
import com.bratano.aicomponents.R
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.Filters
import kotlinx.coroutines.launch
import text.ResultCallback
import text.SharedText
import app.typography.AppColors
import app.typography.LocalAppTypography
import app.ui.lottie.DismissDialog
import widgets.spacerHeight
import widgets.spacerWidth

/**
 * Hosts the whole sheet. The state holds the data list itself, so selection changes made here
 * modify the same Filters objects the caller passed in. filterPosition is the index of the
 * category whose options fill the right pane, and it starts at the first entry.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilterBottomSheet(
    data: List<Filters>,
    currency: String? = "INR",
    onFiltersChanged: (List<Filters>) -> Unit,
    onDismiss: () -> Unit
) {
    // Never-equal policy: the filter models are mutated in place and the same list is re-assigned to refresh the UI
    val filters = remember { mutableStateOf(data, neverEqualPolicy()) }
    val filterPosition = remember { mutableIntStateOf(0) }
    // The header (drag handle, title and close button) is passed as bodyContent and the sheet body
    // as content; the same onDismiss is also handed to DismissDialog.
    DismissDialog(
        text = null,
        bodyContent = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                spacerHeight(8.dp)
                // A 58 by 5 dp rounded bar drawn above the title as the drag handle.
                Box(
                    modifier = Modifier
                        .height(5.dp)
                        .width(58.dp)
                        .background(AppColors.dragHandle, shape = RoundedCornerShape(30.dp))
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 2.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SharedText(
                        text = stringResource(R.string.filter_results_title),
                        modifier = Modifier.padding(vertical = 12.dp),
                        color = AppColors.titleText,
                        style = LocalAppTypography.current.sheetTitle,
                        resultCallback = ResultCallback.NoOp
                    )
                    // The close button only calls onDismiss; onFiltersChanged is not called on
                    // this path.
                    IconButton(onClick = { onDismiss() }, modifier = Modifier.align(Alignment.CenterVertically)) {
                        Icon(
                            painter = painterResource(R.drawable.close),
                            contentDescription = null
                        )
                    }
                }
            }
        },
        content = {
            var sheetHeight by remember { mutableDoubleStateOf(0.0) }
            // Sheet height is a share of the screen height, larger on Android 10 and below
            if (sheetHeight == 0.0) {
                // Computed on the first composition only, because later passes see a non-zero
                // value. On a screen 800 dp tall this gives 760 dp on SDK 29 or lower and 440 dp
                // on newer versions.
                sheetHeight = LocalConfiguration.current.screenHeightDp *
                    (if (Build.VERSION.SDK_INT <= 29) 0.95 else 0.55)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sheetHeight.dp)
                    .background(AppColors.sheetBackground, RectangleShape)
            ) {
                Divider(color = AppColors.divider)
                // Takes all the height left between the divider and the footer row. imePadding
                // adds bottom padding equal to the keyboard inset while the keyboard is shown.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .imePadding()
                ) {
                    Row(modifier = Modifier.fillMaxSize()) {
                        // Category column: it wraps its content but is capped at 35% of the screen
                        // width, for example 140 dp on a screen 400 dp wide, and it scrolls on its
                        // own when the categories are taller than the pane.
                        Column(
                            modifier = Modifier
                                .wrapContentWidth()
                                .widthIn(max = (LocalConfiguration.current.screenWidthDp * 0.35).dp)
                                .fillMaxHeight()
                                .padding(vertical = 20.dp)
                                .verticalScroll(rememberScrollState())
                        ) {
                            // The current index is compared for each entry to highlight one
                            // category. The click handler resolves the index with indexOf, so if
                            // two Filters entries are equal, the first one's index is used.
                            filters.value.forEachIndexed { index, filter ->
                                FilterItem(
                                    filterItem = filter,
                                    isCurrent = filterPosition.intValue == index,
                                    onFilterClicked = { clicked ->
                                        filterPosition.intValue = filters.value.indexOf(clicked)
                                    }
                                )
                                spacerHeight(20.dp)
                            }
                            spacerHeight(20.dp)
                        }
                        spacerWidth(5.dp)
                        // Option pane: it fills the rest of the width and has a horizontal
                        // gradient from fadeEdge at the left to the sheet background at the right.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(AppColors.fadeEdge, AppColors.sheetBackground)
                                    )
                                )
                                .verticalScroll(rememberScrollState())
                        ) {
                            // Reads the type of the selected category. A null filterTypes, or any
                            // type other than List or NumberInputField, leaves the pane empty. The
                            // indexing relies on filterPosition staying inside filters.value.
                            filters.value[filterPosition.intValue].filterTypes?.let { filterType ->
                                when (filterType) {
                                    is FilterType.List -> {
                                        // Tabs and a pager appear only for two or more tabs. A
                                        // single tab skips both and renders page 0 directly.
                                        if (filterType.list.size > 1) {
                                            Column(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .weight(1f)
                                            ) {
                                                // The page count lambda reads the tab list size, so
                                                // pages and tabs stay one to one.
                                                val pagerState =
                                                    rememberPagerState(pageCount = { filterType.list.size })
                                                val coroutineScope = rememberCoroutineScope()
                                                // Selection follows pagerState.currentPage, so
                                                // swiping the pager also moves the highlighted tab.
                                                // The empty indicator and divider lambdas remove the
                                                // underline and the bottom line.
                                                ScrollableTabRow(
                                                    selectedTabIndex = pagerState.currentPage,
                                                    modifier = Modifier
                                                        .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 6.dp)
                                                        .clip(RoundedCornerShape(4.dp))
                                                        .background(AppColors.itemBackground, RoundedCornerShape(4.dp)),
                                                    containerColor = AppColors.itemBackground,
                                                    contentColor = AppColors.sheetBackground,
                                                    edgePadding = 1.dp,
                                                    indicator = {},
                                                    divider = {}
                                                ) {
                                                    filterType.list.forEachIndexed { index, tab ->
                                                        Tab(
                                                            selected = pagerState.currentPage == index,
                                                            onClick = {
                                                                coroutineScope.launch {
                                                                    // animateScrollToPage is a suspending call, so it
                                                                    // runs in the composition-bound coroutine scope and
                                                                    // not directly in the click handler.
                                                                    pagerState.animateScrollToPage(index)
                                                                }
                                                            },
                                                            text = { Text(text = tab.title.orEmpty()) }
                                                        )
                                                    }
                                                }
                                                // Each page shows the options of one tab of the
                                                // current category, because page is passed to
                                                // FilterContent as tabPosition.
                                                HorizontalPager(state = pagerState, userScrollEnabled = true) { page ->
                                                    FilterContent(
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .weight(1f),
                                                        filters,
                                                        filterPosition.intValue,
                                                        page
                                                    )
                                                }
                                            }
                                        } else {
                                            FilterContent(
                                                Modifier
                                                    .fillMaxWidth()
                                                    .weight(1f),
                                                filters,
                                                filterPosition.intValue,
                                                0
                                            )
                                        }
                                    }

                                    is FilterType.NumberInputField -> {
                                        // The typed value is written into the model's
                                        // NumberInputField, and the list is reassigned so the
                                        // sheet recomposes and hands the new text back as
                                        // defaultValue. The as? cast skips the write if the
                                        // current category's type is not a NumberInputField.
                                        NumericInputField(
                                            defaultValue = filterType.value,
                                            currency = currency,
                                            onChanged = { newValue ->
                                                (filters.value[filterPosition.intValue].filterTypes
                                                    as? FilterType.NumberInputField)?.value = newValue
                                                filters.value = filters.value
                                            }
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                    // Drawn after the Row, so it sits on top of it: a 6 dp vertical gradient along
                    // the bottom edge of the content area, just above the footer.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(6.dp)
                            .background(
                                Brush.verticalGradient(listOf(AppColors.shadowStart, AppColors.shadowEnd))
                            )
                            .align(Alignment.BottomCenter)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.sheetBackground, RectangleShape)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row {
                        SharedText(
                            text = stringResource(R.string.filters_applied),
                            textAlign = TextAlign.Start,
                            style = LocalAppTypography.current.bodyRegular,
                            resultCallback = ResultCallback.NoOp
                        )
                        spacerWidth(4.dp)
                        // Counts the entries whose isSelected() returns true, for example 2 when
                        // two of five categories report true. The count is recomputed each time
                        // filters.value is reassigned.
                        SharedText(
                            text = filters.value.filter { it.isSelected() }.size.toString(),
                            color = AppColors.accent,
                            textAlign = TextAlign.Start,
                            style = LocalAppTypography.current.bodyEmphasis,
                            resultCallback = ResultCallback.NoOp
                        )
                    }
                    // Clear all visits every List category, every tab and every sub filter, sets
                    // isSelected to false and then reassigns the list to redraw. NumberInputField
                    // values are not changed, and the caller is not notified.
                    SharedText(
                        text = stringResource(R.string.clear_all),
                        modifier = Modifier
                            .clip(RoundedCornerShape(200.dp))
                            .clickable(onClick = {
                                filters.value.forEach { filter ->
                                    (filter.filterTypes as? FilterType.List)?.list?.forEach { tab ->
                                        tab.subFilters?.forEach { it.isSelected = false }
                                    }
                                }
                                filters.value = filters.value
                            })
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                        color = AppColors.borderSelected,
                        textAlign = TextAlign.Start,
                        style = LocalAppTypography.current.actionText,
                        resultCallback = ResultCallback.NoOp
                    )
                    // Apply reports the current list first and dismisses second, so
                    // onFiltersChanged always runs before onDismiss.
                    OutlinedButton(
                        modifier = Modifier.wrapContentWidth(),
                        textStyle = LocalAppTypography.current.actionText,
                        text = stringResource(R.string.action_apply_filters),
                        verticalPadding = 6f,
                        onClick = {
                            onFiltersChanged(filters.value)
                            onDismiss()
                        }
                    )
                }
            }
        },
        onDismiss = onDismiss
    )
}

/**
 * Renders the sub filters of one tab of one category, and only for a List type; any other type
 * composes nothing. Clicks change the sub filter objects in place and then reassign filters.value,
 * which is the signal that makes the parent recompose.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterContent(modifier: Modifier, filters: MutableState<List<Filters>>, filterPosition: Int, tabPosition: Int) {
    // Read from the shared state on each composition, so it sees the latest model after any
    // reassignment.
    val type = filters.value[filterPosition].filterTypes
    if (type is FilterType.List) {
        Column(modifier = modifier) {
            // showAsGrid decides the layout. True gives wrapping chips with one choice per tab;
            // false or null gives a vertical list whose rows allow any number of choices.
            val listAvailable = filters.value[filterPosition].showAsGrid ?: false
            if (listAvailable) {
                FlowRow(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    // getOrNull tolerates a tabPosition past the end of the tab list; in that case
                    // the grid stays empty.
                    val lists = type.list.getOrNull(tabPosition)
                    lists?.let { t ->
                        val list = t.subFilters
                        list?.let { it1 ->
                            for (i in it1) {
                                // Single choice per tab: the currently selected sub filter in this
                                // tab is cleared first, then the tapped one takes the new state.
                                // Tapping an unselected chip while another is selected clears the
                                // other and selects the tapped one. Tapping the selected chip
                                // passes false, clears that chip and leaves the tab with no
                                // choice.
                                SingleSelectionGridItem(
                                    i.title ?: "",
                                    i.isSelected ?: false,
                                    onItemClicked = { isSelected ->
                                        type.list.getOrNull(tabPosition)
                                            ?.subFilters
                                            ?.firstOrNull { it.isSelected == true }
                                            ?.isSelected = false
                                        i.isSelected = isSelected

                                        filters.value = filters.value
                                    },
                                )
                            }
                        }
                    }
                }
            } else {
                // List mode: a lazy column with a 16 dp top spacer item, then one row per sub
                // filter, each followed by 12 dp.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                ) {
                    item {
                        spacerHeight(16.dp)
                    }
                    // A missing tab or null subFilters gives an empty list, so only the spacer is
                    // shown.
                    val filterList =
                        type.list.getOrNull(tabPosition)?.subFilters ?: emptyList()
                    // Each row toggles only its own sub filter, so several sub filters in one tab
                    // can be selected at once.
                    items(filterList) { subFilter ->
                        MultipleSelectionItem(
                            icon = null,
                            text = subFilter.title ?: "",
                            isSelected = subFilter.isSelected ?: false,
                            onItemClicked = { isSelected ->
                                subFilter.isSelected = isSelected
                                filters.value = filters.value
                            }
                        )
                        spacerHeight(12.dp)
                    }
                }
            }
        }
    }
}

/**
 * One category label in the left column. Colour and text style depend on isCurrent, and the check
 * mark shows whether the category reports a selection. A tap passes the Filters object itself
 * back, so the parent can find its index.
 */
@Composable
private fun FilterItem(
    filterItem: Filters,
    isCurrent: Boolean,
    onFilterClicked: (Filters) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(50.dp))
            .clickable(
                onClick = { onFilterClicked(filterItem) }
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
    ) {
        // The title's end is linked to the check and the check's start to the title, so the two
        // cannot overlap. The packed chain with bias 0 keeps the pair together at the start.
        val (titleRef, checkRef) = createRefs()
        SharedText(
            text = filterItem.title1 ?: "",
            modifier = Modifier
                .constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(checkRef.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(end = 2.dp),
            color = if (isCurrent) AppColors.accent else AppColors.textPrimary,
            textAlign = TextAlign.Start,
            style = if (isCurrent) LocalAppTypography.current.bodyEmphasis else LocalAppTypography.current.bodyRegular
        )

        // The check is hidden with alpha 0 rather than removed, so it keeps its space and the
        // label does not shift when the selection changes.
        Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = filterItem.title1,
            modifier = Modifier
                .alpha(if (filterItem.isSelected()) 1f else 0f)
                .constrainAs(checkRef) {
                    start.linkTo(titleRef.end)
                    top.linkTo(titleRef.top)
                    bottom.linkTo(titleRef.bottom)
                }
        )
        createHorizontalChain(titleRef, checkRef, chainStyle = ChainStyle.Packed(0f))
    }
}

/**
 * A full-width pill row for multi-select lists. The callback receives the inverse of the current
 * state, so it reports the wanted new value and leaves storing it to the caller. icon is an
 * optional drawable id shown before the text.
 */
@Composable
fun MultipleSelectionItem(
    icon: Int?,
    text: String,
    isSelected: Boolean,
    onItemClicked: (Boolean) -> Unit
) {
    // Background, border colour, text colour and text style all switch on isSelected.
    val background = if (isSelected) AppColors.itemSelectedBackground else AppColors.itemBackground

    // clip comes after background and border but before clickable, so the click ripple stays
    // inside the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background, shape = RoundedCornerShape(200.dp))
            .border(
                1.dp,
                if (isSelected) AppColors.borderSelected else AppColors.dragHandle,
                RoundedCornerShape(200.dp)
            )
            .clip(RoundedCornerShape(200.dp))
            .clickable(onClick = { onItemClicked(!isSelected) })
            .padding(
                horizontal = 12.dp,
                vertical = 9.dp
            ),
        horizontalArrangement = Arrangement.Absolute.Right,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = text
                )
                spacerWidth(4.dp)
            }
            SharedText(
                text = text,
                color = if (isSelected) AppColors.titleText else AppColors.textPrimary,
                textAlign = TextAlign.Start,
                style = if (isSelected) LocalAppTypography.current.chipSelected else LocalAppTypography.current.chipUnselected,
                resultCallback = ResultCallback.NoOp
            )
        }

        // The check circle keeps its space at alpha 0, so the row size and text position do not
        // change when the row is toggled.
        Image(
            painter = painterResource(R.drawable.ic_check_circle),
            contentDescription = text,
            modifier = Modifier
                .alpha(if (isSelected) 1f else 0f)
        )
    }
}

/**
 * Price entry for a NumberInputField category: a hint, a currency label, a centred digit field and
 * a clear icon. The shown text comes from defaultValue on each composition, so an accepted edit
 * appears only after onChanged updates the model and the parent recomposes. As a ColumnScope
 * extension it can use weight inside the parent column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.NumericInputField(
    defaultValue: String,
    currency: String?,
    onChanged: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .padding(20.dp)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .wrapContentWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SharedText(
                text = stringResource(R.string.hint_enter_price),
                color = AppColors.hint,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.bodyEmphasis,
                resultCallback = ResultCallback.NoOp
            )
            spacerHeight(10.dp)
            // Falls back to "INR" when currency is null or empty, so a null value from the sheet
            // still produces a label.
            SharedText(
                text = if (currency.isNullOrEmpty()) "INR" else currency,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.chipUnselected,
                resultCallback = ResultCallback.NoOp
            )
            spacerHeight(2.dp)
            // Not remembered: rebuilt from defaultValue on every recomposition
            var inputValue = TextFieldValue(
                text = defaultValue,
                selection = TextRange(defaultValue.length)
            )
            // The regex is matched against the whole text. For example "12a" and a pasted "a12"
            // are both rejected.
            val pattern = remember { Regex("^\\d+\$") }
            // Focus is tracked only to hide the "0" placeholder while the field is focused.
            var isFocussed by remember { mutableStateOf(false) }
            Box(modifier = Modifier.fillMaxWidth()) {
                // Empty text skips validation, so deleting everything is accepted and sends "" to
                // onChanged. Each accepted value is rebuilt with the cursor at the end of the
                // text.
                TextField(
                    value = inputValue,
                    onValueChange = { value ->
                        if (value.text.isNotEmpty()) {
                            // Only digits are accepted, up to 9 characters
                            val lastChar = value.text.lastOrNull()?.toString() ?: ""
                            // Examples: "123456789" passes; "1234567890" is too long and "1.5"
                            // fails the digit pattern, so both return early and the edit is
                            // dropped. Nine digits reach at most 999999999, which still fits in an
                            // Int.
                            if (!pattern.matches(value.text) || value.text.length > 9) {
                                return@TextField
                            }
                        }
                        inputValue = TextFieldValue(
                            text = value.text,
                            selection = TextRange(value.text.length)
                        )
                        onChanged(value.text.replace(",", ""))
                    },
                    modifier = Modifier
                        .background(AppColors.surface, TextFieldDefaults.shape)
                        .onFocusChanged {
                            isFocussed = it.isFocused
                        }
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    textStyle = LocalAppTypography.current.inputText.copy(textAlign = TextAlign.Center),
                    placeholder = {
                        if (!isFocussed) {
                            // The "0" is drawn only while the field is unfocused.
                            Text(
                                text = "0",
                                modifier = Modifier.fillMaxWidth(),
                                color = AppColors.textPrimary,
                                textAlign = TextAlign.Center,
                                style = LocalAppTypography.current.inputText
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = AppColors.accent,
                        unfocusedTextColor = AppColors.accent,
                        focusedContainerColor = AppColors.surface,
                        unfocusedContainerColor = AppColors.surface,
                        cursorColor = AppColors.accent,
                        selectionColors = TextSelectionColors(
                            handleColor = AppColors.accent,
                            backgroundColor = AppColors.accent
                        ),
                        focusedIndicatorColor = AppColors.surface,
                        unfocusedIndicatorColor = AppColors.surface,
                        disabledIndicatorColor = AppColors.surface
                    )
                )

                // Clear icon at the end of the field: it is invisible while the text is empty, and
                // a tap sends "" through onChanged, which empties the model value and then the
                // field. At alpha 0 it still receives taps, and those send "" again.
                Image(
                    painter = painterResource(R.drawable.rupees),
                    contentDescription = null,
                    modifier = Modifier
                        .alpha(if (inputValue.text.isEmpty()) 0f else 1f)
                        .clickable(onClick = { onChanged("") })
                        .align(Alignment.CenterEnd)
                )
            }
            // A 1.6 dp underline at 80% of the width, with a gradient that fades toward both ends.
            Box(
                modifier = Modifier
                    .height(1.6.dp)
                    .fillMaxWidth(0.8f)
                    .background(
                        Brush.horizontalGradient(
                            listOf(AppColors.fadeEdge, AppColors.divider, AppColors.fadeEdge)
                        )
                    )
            )
        }
    }
}

/**
 * Chip for grid mode. It wraps its text so FlowRow can place several chips on one line. Like the
 * list row, it reports the inverse of the current state, and the single-choice rule is applied by
 * the caller in FilterContent.
 */
@Composable
private fun SingleSelectionGridItem(
    text: String,
    isSelected: Boolean,
    onItemClicked: (Boolean) -> Unit
) {
    // Selected chips get the sheet background with a borderSelected border and text colour.
    // Unselected chips get itemBackground with a surface border.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .then(
                if (isSelected) Modifier.background(AppColors.sheetBackground, RoundedCornerShape(200.dp))
                else Modifier.background(AppColors.itemBackground, RoundedCornerShape(200.dp))
            )
            .border(
                1.dp,
                if (isSelected) AppColors.borderSelected else AppColors.surface,
                RoundedCornerShape(200.dp)
            )
            .clip(RoundedCornerShape(200.dp))
            .clickable(onClick = { onItemClicked(!isSelected) })
            .padding(
                horizontal = 12.dp,
                vertical = 9.dp
            ),
        horizontalArrangement = Arrangement.Absolute.Right,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SharedText(
            text = text,
            color = if (isSelected) AppColors.borderSelected else AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = if (isSelected) LocalAppTypography.current.chipSelected else LocalAppTypography.current.chipUnselected,
            resultCallback = ResultCallback.NoOp
        )
    }
}

/**
 * Full-width counterpart of the grid chip with a radio icon at the end, hidden by alpha when
 * unselected. The text colour stays textPrimary and only the style changes with selection. The
 * callback again receives the inverse of the current state.
 */
@Composable
fun SingleSelectionItem(
    text: String,
    isSelected: Boolean,
    onItemClicked: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isSelected) Modifier.background(AppColors.sheetBackground, RoundedCornerShape(200.dp))
                else Modifier.background(AppColors.itemBackground, RoundedCornerShape(200.dp))
            )
            .border(
                1.dp,
                if (isSelected) AppColors.borderSelected else AppColors.surface,
                RoundedCornerShape(200.dp)
            )
            .clip(RoundedCornerShape(200.dp))
            .clickable(onClick = { onItemClicked(!isSelected) })
            .padding(
                horizontal = 12.dp,
                vertical = 9.dp
            ),
        horizontalArrangement = Arrangement.Absolute.Right,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SharedText(
            text = text,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Start,
            style = if (isSelected) LocalAppTypography.current.chipSelected else LocalAppTypography.current.chipUnselected,
            resultCallback = ResultCallback.NoOp
        )
        // The tinted radio icon keeps its space at alpha 0, so the text does not move when
        // selection flips.
        Icon(
            painter = painterResource(R.drawable.ic_radio_checked),
            contentDescription = text,
            modifier = Modifier.alpha(if (isSelected) 1f else 0f),
            tint = AppColors.borderSelected
        )
    }
}
