/*
 * Renders the My Bags tab of the baggage tracker. MyBagsScreen gets a Hilt view model, starts its
 * initialize call once, and collects its uiState. It shows a Lottie animation while the list loads
 * and then passes control to MyBagsAnimatedContent. MyBagsContent draws one filter chip per
 * MyBaggageFilterEnum entry and a list chosen by the selected filter; the list is built by
 * LazyListScope extensions that add a section title followed by one card per BaggageTrackerUIData.
 * Deleting is two-step: a card's delete only stores a request, which opens a confirmation dialog,
 * and only confirming forwards that request to the caller.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lottie.LottieMessage
import app.ui2.AlertDialog
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.noRippleClickable
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.baggagetracker.core.helpers.MyBaggageFilterEnum
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.toMyBagsListUI
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageNoResultsFound
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.MyBaggageItem
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsState
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsViewModel
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGray100
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiSelected
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.navigation.NavController

@Composable
fun BaggageFilterChip(text: String, selected: Boolean, onFilterChipClick: () -> Unit) {
    // The 900.dp radius is far larger than the chip's height, and RoundedCornerShape clamps
    // corners to half the shorter side, so the chip always renders as a pill.
    val shape = RoundedCornerShape(CornerSize(900.dp))
    // The chip keeps no selection state of its own. Selected chips use an aiSelected background
    // with aiWhite text, and unselected ones use aiGray100 with aiTextBody, so the look changes
    // only when the caller passes a new selected value.
    Surface(
        shape = shape,
        color = if (selected) aiSelected else aiGray100,// The background color of the chip
        modifier = Modifier
            .noRippleClickable {
                onFilterChipClick()
            }
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = 16.dp, vertical = 8.dp
            ),
            text = text,
            style = AITypography.current.subTitleSN,
            color = if (selected) aiWhite else aiTextBody,
        )
    }
}

/**
 * Adapts a BaggageTrackerUIData to the components-package MyBaggageItem, which takes a converted
 * ui model and callbacks with no arguments. Click and delete are turned back into calls that carry
 * the original data or a typed delete request.
 */
@Composable
internal fun MyBaggageItem(
    baggageTrackerUIData: BaggageTrackerUIData,
    onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    onBaggageItemDelete: (BaggageTrackerMyBagsCardDeleteRequest) -> Unit
) {
    // The conversion is not remembered, so it runs again on every recomposition of this item.
    val listUI = baggageTrackerUIData.toMyBagsListUI()
    // This resolves to the components overload, not to this function, because the named parameters
    // ui and onBaggageDelete differ. The click passes the original baggageTrackerUIData, not
    // listUI.
    MyBaggageItem(
        ui = listUI,
        onBaggageItemClick = {
            onBaggageItemClick(baggageTrackerUIData)
        },
        onBaggageDelete = {
            onBaggageItemDelete(
                when (baggageTrackerUIData) {
                    is BaggageTrackerUIData.PnrData -> {
                        // A PNR card deletes the whole bound, identified by its bound id.
                        BaggageTrackerMyBagsCardDeleteRequest.DeleteBound(baggageTrackerUIData.boundData.bound.id)
                    }

                    is BaggageTrackerUIData.TagData -> {
                        // A tag card deletes the tag group, identified by its group id. As an
                        // expression, this when compiles only if PnrData and TagData cover every
                        // subtype.
                        BaggageTrackerMyBagsCardDeleteRequest.DeleteTagGroup(baggageTrackerUIData.tagData.baggageTrackerTagGroup.id)
                    }
                }
            )
        }
    )
}

@Composable
fun MyBaggageTitle(titleText: String) {
    Text(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
        text = titleText,
        color = aiGrayG900,
        style = AITypography.current.bodyXS,
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MyBagsContent(
    uiState: BaggageTrackerMyBagsState,
    onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    onDeleteMyBagsCardRequest: (BaggageTrackerMyBagsCardDeleteRequest) -> Unit,
    onFilterChipClick: (MyBaggageFilterEnum) -> Unit
) {
    val context = LocalContext.current
    Scaffold(modifier = Modifier.fillMaxWidth()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(it)
                .fillMaxWidth()
                .background(aiGreyG50),
        ) {

            // Holds the delete request that is waiting for confirmation; null means no dialog. It
            // is remembered inside this composition, so it survives recomposition but is lost if
            // the content leaves composition.
            val deleteBaggageRequest = remember {
                mutableStateOf<BaggageTrackerMyBagsCardDeleteRequest?>(null)
            }

            // Whenever a request is pending, the dialog is shown. Dismissing clears the request;
            // confirming first reads and forwards it, then clears it, and reversing that order
            // would forward nothing.
            if (deleteBaggageRequest.value != null) {
                AlertDialog(
                    title = stringResource(R.string.label_delete_the_bag),
                    message = stringResource(R.string.txt_are_you_sure_you_want_to_delete_the_bag),
                    confirmButtonText = stringResource(R.string.label_delete),
                    dismissButtonText = stringResource(R.string.label_no),
                    onDismissRequest = {
                        deleteBaggageRequest.value = null
                    },
                    onConfirmClick = {
                        deleteBaggageRequest.value?.let { request -> onDeleteMyBagsCardRequest(request) }
                        deleteBaggageRequest.value = null
                    }
                )
            }

            // Horizontal scroll lets the chips overflow the screen width instead of being
            // squeezed.
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding( horizontal = 24.dp, vertical = 15.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Chips follow the enum's declaration order, and the index is ignored. A tap only
                // reports the filter; the chip appears selected once
                // uiState.selectedEnumFilterForMyBaggage equals it.
                MyBaggageFilterEnum.entries.forEachIndexed { _, filter ->
                    BaggageFilterChip(
                        text = filter.baggageFilterType,
                        selected = (filter == uiState.selectedEnumFilterForMyBaggage),
                        onFilterChipClick = {
                            onFilterChipClick(filter)
                        }
                    )
                    // Added after every chip, including the last, so the row ends with a 13.dp
                    // gap.
                    Spacer(modifier = Modifier.width(13.dp))
                }
            }

            when (uiState.selectedEnumFilterForMyBaggage) {
                MyBaggageFilterEnum.FROMMYTRIP -> {
                    // When the trip list is empty, an empty-results message replaces the list
                    // entirely.
                    if (uiState.myBaggageFromMyTripList.isNotEmpty()) {
                        LazyColumn(
                            contentPadding = PaddingValues(0.dp),
                            modifier = Modifier
                                .fillMaxHeight(),
                        ) {
                            fromMyTripItems(uiState, onBaggageItemClick, deleteItemAction = {
                                deleteBaggageRequest.value = it
                            })
                        }
                    } else {
                        BaggageNoResultsFound(modifier = Modifier.fillMaxWidth())
                    }
                }

                MyBaggageFilterEnum.RECENTSEARCH -> {
                    // The same rule applies to the recent-search list.
                    if (uiState.myBaggageRecentList.isNotEmpty()) {
                        LazyColumn(
                            contentPadding = PaddingValues(0.dp),
                            modifier = Modifier
                                .fillMaxHeight(),
                        ) {
                            recentSearchItems(uiState, onBaggageItemClick, deleteItemAction = {
                                deleteBaggageRequest.value = it
                            })
                        }
                    } else {
                        BaggageNoResultsFound(modifier = Modifier.fillMaxWidth())
                    }
                }

                // There is no empty check here; showAllItems skips empty sections, so with both
                // lists empty the LazyColumn has no items.
                MyBaggageFilterEnum.SHOWALL -> {
                    LazyColumn(
                        contentPadding = PaddingValues(0.dp),
                        modifier = Modifier
                            .fillMaxHeight(),
                    ) {
                        // Unlike the other helpers, the click callback comes first and uiState
                        // second.
                        showAllItems({ baggageData ->
                            onBaggageItemClick(baggageData)
                        }, uiState, deleteItemAction = {
                            deleteBaggageRequest.value = it
                        })
                    }
                }
            }
        }
    }
}

@Composable
fun MyBagsScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
) {
    // Reports a page-load event under this fixed page name.
    OnPageLoadEvent("Track Baggage - My Bags")
    val viewModel: BaggageTrackerMyBagsViewModel = hiltViewModel()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so initialize runs once each time this screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.initialize()
    })
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // Switches between the Lottie loader and the content according to isMyBagsListLoading,
        // animating the change.
        AnimatedContent(
            targetState = uiState.value.isMyBagsListLoading,
            label = "AnimatedContent",
        ) { isProgress ->
            if (isProgress) {
                LottieMessage()
            } else {
                // The target is true only when both lists are empty. For example, 0 recent bags
                // and 2 trip bags gives false.
                AnimatedContent(
                    targetState = uiState.value.myBaggageRecentList.isEmpty() && uiState.value.myBaggageFromMyTripList.isEmpty(),
                    label = stringResource(R.string.label_content),
                ) {
                    // MyBagsAnimatedContent returns a function, which is invoked at once with this
                    // AnimatedContent scope and the boolean target state.
                    MyBagsAnimatedContent(uiState, navController, viewModel)(this, it)
                }
            }
        }
    }
}

/**
 * Adds the first section title, then one card per trip bag, with no empty check.
 */
private fun LazyListScope.fromMyTripItems(
    uiState: BaggageTrackerMyBagsState,
    onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    deleteItemAction: (BaggageTrackerMyBagsCardDeleteRequest) -> Unit,
) {
    item(content = firstSectionTitleItem)
    myBagsItems(uiState.myBaggageFromMyTripList, onBaggageItemClick, deleteItemAction)
}

/**
 * Adds the second section title, then one card per recent bag.
 */
private fun LazyListScope.recentSearchItems(
    uiState: BaggageTrackerMyBagsState,
    onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    deleteItemAction: (BaggageTrackerMyBagsCardDeleteRequest) -> Unit,
) {
    item(content = secondSectionTitleItem)
    myBagsItems(uiState.myBaggageRecentList, onBaggageItemClick, deleteItemAction)
}

/**
 * Adds each section only if its list is non-empty, using the repeated title items. For example, 2
 * trip bags and 0 recent bags give 3 rows: one title and two cards.
 */
private fun LazyListScope.showAllItems(
    onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    uiState: BaggageTrackerMyBagsState,
    deleteItemAction: (BaggageTrackerMyBagsCardDeleteRequest) -> Unit,
) {
    if (uiState.myBaggageFromMyTripList.isNotEmpty()) {
        item(content = repeatedFirstSectionTitleItem)
        myBagsItems(uiState.myBaggageFromMyTripList, onBaggageItemClick, deleteItemAction)
    }
    if (uiState.myBaggageRecentList.isNotEmpty()) {
        item(content = repeatedSecondSectionTitleItem)
        myBagsItems(uiState.myBaggageRecentList, onBaggageItemClick, deleteItemAction)
    }
}

private fun LazyListScope.myBagsItems(
    list: List<BaggageTrackerUIData>,
    onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    deleteItemAction: (BaggageTrackerMyBagsCardDeleteRequest) -> Unit,
) {
    // No key is given, so rows are tracked by position; deleting a bag shifts the identity of
    // every row after it.
    items(list) {
        MyBaggageItem(it, onBaggageItemClick, deleteItemAction)
        // A Spacer has no size of its own, so padding(8.dp, 4.dp) gives a 16.dp by 8.dp gap under
        // each card.
        Spacer(modifier = Modifier.padding(8.dp, 4.dp))
    }
}
