/*
 * Renders a voucher list screen for travel or cabin-upgrade vouchers, with an app bar, a
 * three-page pager of available, used and expired vouchers, and a proceed bar while
 * multi-selection is on. TravelVoucherListScreen obtains its view model, sets the voucher type and
 * calls init in that order, then reads everything from the view model's uiState flow. The
 * available page draws from the state's active voucher data and its status, while the used and
 * expired pages read paged flows from the view model through the Paging library. Every list card
 * goes through GetVoucherCard, which picks a travel or cabin card by the voucher type held in the
 * state. Alerts and the loading overlay are drawn above the pager, and alerts are cleared through
 * the view model.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui2.AlertDialog
import components.renderSection
import app.ui.lottie.LottieMessage
import app.ui.lottie.spacerWidth
import app.ui.lottie.spacerHeight
import app.ui.button2.OutlinedButton
import app.pager.PagerTitleWithContent
import brivenix.ui.addPagerWithTabs
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.AlertType
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.CabinVoucherCard
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common.components.TravelVoucherCard
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.CabinVoucherCardData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.models.TravelVoucherCardData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.aiShadedGrey
import com.solvotia.airindia.ui.ui.theme.aiTextHeading
import com.solvotia.airindia.ui.ui.theme.aiTransparentWhite
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlinx.coroutines.flow.StateFlow

/**
 * Entry composable for the screen. The analytics name depends only on the voucherType argument,
 * while the pages follow uiState.voucherType, so the two can differ until the state carries the
 * type. onVoucherSelected receives a voucher number and its date status from the available page,
 * navigateToBookFlight is handed to the view model's proceed call, and updatePagerState runs when
 * the used page enters composition.
 */
@Composable
fun TravelVoucherListScreen(
    onBackClicked: () -> Unit,
    voucherType: VoucherListViewModel.VoucherType,
    onVoucherSelected: (String, String) -> Unit,
    onEarnPointsClicked: () -> Unit,
    viewModel: VoucherListViewModel,
    initialPage: Int = 0,
    updatePagerState: (() -> Unit)? = null,
    navigateToBookFlight: ((VoucherBookFlightData) -> Unit)? = null
) {
    // Any type other than TRAVEL, which here means CABIN, is logged as cabin vouchers.
    val screenName =
        if (voucherType == VoucherListViewModel.VoucherType.TRAVEL) "Travel Vouchers" else "Cabin Vouchers"
    OnPageLoadEvent(screenName)

    // The screen resolves its own view model through Hilt from the current ViewModelStoreOwner
    val model: VoucherListViewModel = hiltViewModel()
    // Reading value during composition subscribes this composable to the flow, so every new state
    // recomposes the scaffold, the bottom bar and the pages.
    val uiState = model.uiState.collectAsState().value

    // Keyed on the view model only, so the effect runs once per view model instance; a later
    // change of the voucherType argument alone does not set the type or call init again.
    LaunchedEffect(model) {
        model.setVoucherType(voucherType)
        model.init()
    }
    // The bottom bar exists only while multi-selection is enabled, and its proceed action passes
    // navigateToBookFlight to the view model instead of calling it here. The pages are drawn only
    // once uiState has a voucher type, so before that only the app bar shows.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(aiLightOnPrimary)
            .systemBarsPadding(),
        topBar = {
            AppBar(
                onBackClicked,
                voucherType
            )
        },
        bottomBar = {
            if (uiState.isMultiSelectionEnabled)
                BottomBar(uiState, onProceedClicked = { model.proceed(navigateToBookFlight) })
        }
    ) { paddingValues ->
        uiState.voucherType?.let {
            // The lambda wraps the nullable updatePagerState, so Content always gets a function,
            // one that does nothing when no callback was given.
            Content(
                paddingValues,
                uiState,
                model,
                initialPage,
                onVoucherSelected,
                navigateToBookFlight,
                { updatePagerState?.invoke() },
                onEarnPointsClicked,
            )
        }
    }
}

/**
 * Top bar with a back control on the left and an upper-cased title chosen by voucher type.
 */
@Composable
private fun AppBar(
    onBackClicked: () -> Unit,
    type: VoucherListViewModel.VoucherType
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(aiWhite),
        verticalAlignment = CenterVertically
    ) {
        spacerWidth(10f)
        // Both the 24 dp box and the icon button inside it call onBackClicked, so a tap on either
        // area goes back.
        Box(
            modifier = Modifier
                .background(aiWhite)
                .size(24.dp)
                .clickable { onBackClicked() },
            contentAlignment = Alignment.Center
        ) {
            IconButton(
                onClick = { onBackClicked() },
                modifier = Modifier.align(Alignment.Center)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
        spacerWidth(2f)
        // Weight 1 takes the width left after the back control, and the 10 dp end padding keeps
        // the centered title off the right edge.
        Row(
            modifier = Modifier
                .weight(1f)
                .background(aiWhite)
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = CenterVertically
        ) {
            // The when covers both enum values, so every voucher type yields a title.
            val title = when (type) {
                VoucherListViewModel.VoucherType.TRAVEL -> {
                    stringResource(id = R.string.text_travel_vouchers).uppercase()
                }

                VoucherListViewModel.VoucherType.CABIN -> {
                    stringResource(id = R.string.cabin_Upgrade_vouchers).uppercase()
                }
            }
            Text(
                title,
                color = aiTextHeading,
                style = AITypography.current.subTitleL
            )
        }
    }
}

/**
 * Lays out the pager and then the bottom gradient, the loading overlay and any alert dialog; later
 * children of the Box are drawn on top, so this order keeps the overlay and dialogs above the
 * pages.
 */
@Composable
private fun Content(
    paddingValues: PaddingValues,
    state: VoucherListViewModel.VoucherListUIState,
    model: VoucherListViewModel,
    initialPage: Int = 0,
    onVoucherSelected: (String, String) -> Unit,
    navigateToBookFlight: ((VoucherBookFlightData) -> Unit)?,
    updatePagerState: (() -> Unit)? = null,
    onEarnPointsClicked: () -> Unit
) {
    val context = LocalContext.current
    Box(
        Modifier
            .padding(paddingValues)
    ) {
        // The order of this list fixes the page indexes: 0 is available, 1 is used and 2 is
        // expired, and initialPage selects among them.
        val tabsList = arrayListOf(
            PagerTitleWithContent(stringResource(id = R.string.available_colon), false) {
                // The available page needs the voucher type and stays blank while it is null.
                state.voucherType?.let {
                    ActiveTabContent(
                        model,
                        state,
                        it,
                        onVoucherSelected,
                        navigateToBookFlight,
                        onEarnPointsClicked = { onEarnPointsClicked() },
                    )
                }
            },
            PagerTitleWithContent(stringResource(id = R.string.used_colon), false) {
                // The page-load event is sent from the used page's composition and labelled by
                // voucher type; no event is sent while the type is null.
                UsedTabContent(model, { updatePagerState?.invoke() })
                when (state.voucherType) {
                    VoucherListViewModel.VoucherType.TRAVEL -> OnPageLoadEvent("Used Travel Voucher")
                    VoucherListViewModel.VoucherType.CABIN -> OnPageLoadEvent("Used Cabin Upgrade")
                    null -> {}
                }
            },
            PagerTitleWithContent(stringResource(id = R.string.expired_colon), false) {
                ExpiredTabContent(model)
            }
        )
        // One page per tab: available, used and expired
        val pagerState = rememberPagerState(initialPage = initialPage) { 3 }
        // The same initialPage goes to both the pager state and addPagerWithTabs. The page count
        // of 3 given to rememberPagerState has to match the size of tabsList whenever tabs are
        // added or removed.
        addPagerWithTabs(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            tabsList,
            false,
            initialPage,
            pagerState
        )
        Gradient()
        // The overlay follows the state's isLoading flag, which is separate from the status the
        // available page switches on.
        if (state.isLoading) {
            renderSection(isLoading = true)
        }
        // Every dialog's confirm button calls clearError, and a dialog is composed for as long as
        // alertDialogState is non-null.
        if (state.alertDialogState != null) {
            when (state.alertDialogState) {
                // Both no-internet types show the same dialog, which asks the user to check the
                // connection and reopen the app.
                AlertType.NO_INTERNET_WITHOUT_RETRY, AlertType.NO_INTERNET -> {
                    AlertDialog(
                        title = stringResource(id = R.string.no_internet),
                        message = stringResource(id = R.string.please_check_your_network_connectivity_and_re_open_the_app),
                        confirmButtonText = stringResource(id = R.string.okay),
                        onConfirmClick = { model.clearError() }
                    )
                }

                // A blocked redemption gets its own title and description.
                AlertType.REDEMPTION_BLOCKED -> {
                    AlertDialog(
                        title = stringResource(id = R.string.travel_voucher_redemption_blocked),
                        message = stringResource(id = R.string.travel_voucher_redemption_blocked_desc),
                        confirmButtonText = stringResource(id = R.string.okay),
                        onConfirmClick = { model.clearError() }
                    )
                }

                else -> {
                    // Any other alert type falls back to the generic error dialog.
                    AlertDialog(
                        title = stringResource(id = R.string.something_went_wrong),
                        message = stringResource(id = R.string.please_try_again),
                        confirmButtonText = stringResource(id = R.string.okay),
                        onConfirmClick = { model.clearError() }
                    )
                }
            }
        }
    }
}

/**
 * Shows the available vouchers from the state's activeVouchersUIData, chosen by its status.
 * Example: SUCCESS with two vouchers gives a 16 dp spacer, a header, two cards and another 16 dp
 * spacer, while SUCCESS with null or empty data and ERROR both show the same empty view.
 */
@Composable
private fun ActiveTabContent(
    model: VoucherListViewModel,
    state: VoucherListViewModel.VoucherListUIState,
    type: VoucherListViewModel.VoucherType,
    onVoucherSelected: (String, String) -> Unit,
    navigateToBookFlight: ((VoucherBookFlightData) -> Unit)? = null,
    onEarnPointsClicked: () -> Unit,
) {
    val uiData = state.activeVouchersUIData
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Any status other than LOADING, SUCCESS or ERROR leaves the box empty.
        when (uiData.status) {
            Status.LOADING -> {
                LottieMessage()
            }

            Status.SUCCESS -> {
                val data = uiData.data
                // isNullOrEmpty treats a null list the same as an empty one.
                if (!data.isNullOrEmpty()) {
                    LazyColumn(Modifier.fillMaxSize()) {
                        item { Spacer(Modifier.height(16.dp)) }
                        item {
                            Text(
                                stringResource(
                                    id = if (type == VoucherListViewModel.VoucherType.TRAVEL) R.string.text_travel_vouchers
                                    else R.string.cabin_Upgrade_vouchers
                                ),
                                color = aiTextHeading,
                                style = AITypography.current.bodyMedium
                            )
                        }
                        // Passes the voucher number and its date status. Taps that report no item
                        // are ignored.
                        items(data) { voucher ->
                            GetVoucherCard(
                                uiStateFlow = model.uiState,
                                item = voucher,
                                isActiveTab = true,
                                onItemClicked = { selected ->
                                    if (selected != null) {
                                        onVoucherSelected(selected.voucherNumber, selected.dateStatus)
                                    }
                                }
                            )
                        }
                        item { Spacer(Modifier.height(16.dp)) }
                    }
                } else {
                    // No active vouchers to show
                    VoucherErrorOrEmptyView(
                        Modifier.fillMaxSize(),
                        bannerImage = R.drawable.ic_exclamation_filled,
                        title = stringResource(id = R.string.no_vouchers_found),
                        message = if (type == VoucherListViewModel.VoucherType.CABIN) stringResource(
                            id = R.string.earn_cabin_upgrade_voucher_desc
                        ) else null,
                        onButtonClicked = if (type == VoucherListViewModel.VoucherType.CABIN) onEarnPointsClicked else null,
                        buttonText = if (type == VoucherListViewModel.VoucherType.CABIN) stringResource(
                            id = R.string.get_points
                        ) else null
                    )
                }
            }

            // A load error is shown as the empty view, not as a separate error message. For cabin
            // vouchers the view adds a text and a get-points button that calls
            // onEarnPointsClicked, and travel vouchers get only the title.
            Status.ERROR -> {
                VoucherErrorOrEmptyView(
                    Modifier.fillMaxSize(),
                    bannerImage = R.drawable.ic_exclamation_filled,
                    title = stringResource(id = R.string.no_vouchers_found),
                    message = if (type == VoucherListViewModel.VoucherType.CABIN) stringResource(
                        id = R.string.earn_cabin_upgrade_voucher_desc
                    ) else null,
                    onButtonClicked = if (type == VoucherListViewModel.VoucherType.CABIN) onEarnPointsClicked else null,
                    buttonText = if (type == VoucherListViewModel.VoucherType.CABIN) stringResource(
                        id = R.string.get_points
                    ) else null
                )
            }

            else -> {}
        }
    }
}

/**
 * Shows used vouchers from the view model's paged flow, with a loader, an empty view or the list.
 */
@Composable
private fun UsedTabContent(
    model: VoucherListViewModel,
    updatePagerState: (() -> Unit)? = null
) {
    // Keyed on Unit, this effect runs once each time the page enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        updatePagerState?.let { updatePagerState.invoke() }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Collecting here ties the flow to this page's composition; itemCount and loadState update
        // as pages arrive.
        val vouchers = model.usedVouchers.collectAsLazyPagingItems()

        // With no items, the refresh state picks the view: an error and a finished empty load both
        // show the used-empty message, and a running refresh shows the animation. With one or more
        // items the list is drawn, even while a refresh is running or after it failed.
        if (vouchers.itemCount == 0) {
            when (vouchers.loadState.refresh) {
                is LoadState.Error -> {
                    VoucherErrorOrEmptyView(
                        Modifier.fillMaxSize(),
                        bannerImage = R.drawable.ic_exclamation_filled,
                        title = stringResource(id = R.string.no_vouchers_found_used)
                    )
                }

                LoadState.Loading -> {
                    LottieMessage()
                }

                is LoadState.NotLoading -> {
                    VoucherErrorOrEmptyView(
                        Modifier.fillMaxSize(),
                        bannerImage = R.drawable.ic_exclamation_filled,
                        title = stringResource(id = R.string.no_vouchers_found_used)
                    )
                }
            }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                item { Spacer(Modifier.height(16.dp)) }
                // vouchers[index] yields null for a placeholder and tells Paging which index was
                // read so it can fetch more; GetVoucherCard fills in blanks for a null item. No
                // click handler is passed here.
                items(vouchers.itemCount) { index ->
                    GetVoucherCard(uiStateFlow = model.uiState, item = vouchers[index])
                }
                // Footer loader while the next page is being appended
                if (vouchers.loadState.append is LoadState.Loading) {
                    item { LottieMessage() }
                }
            }
        }
    }
}

/**
 * Same layout and load-state handling as the used page, but it reads the expired flow, shows the
 * expired-empty message and has no pager callback or page-load event.
 */
@Composable
private fun ExpiredTabContent(
    model: VoucherListViewModel
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val vouchers = model.expiredVouchers.collectAsLazyPagingItems()

        // An empty list is split by refresh state as on the used page; an error and a finished
        // empty load give the same message.
        if (vouchers.itemCount == 0) {
            when (vouchers.loadState.refresh) {
                is LoadState.Error -> {
                    VoucherErrorOrEmptyView(
                        Modifier.fillMaxSize(),
                        bannerImage = R.drawable.ic_exclamation_filled,
                        title = stringResource(id = R.string.no_vouchers_found_expired)
                    )
                }

                LoadState.Loading -> {
                    LottieMessage()
                }

                is LoadState.NotLoading -> {
                    VoucherErrorOrEmptyView(
                        Modifier.fillMaxSize(),
                        bannerImage = R.drawable.ic_exclamation_filled,
                        title = stringResource(id = R.string.no_vouchers_found_expired)
                    )
                }
            }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                item { Spacer(Modifier.height(16.dp)) }
                // Cards are addressed by index without keys, so the list follows the order Paging
                // delivers.
                items(vouchers.itemCount) { index ->
                    GetVoucherCard(uiStateFlow = model.uiState, item = vouchers[index])
                }
                // Footer loader while the next page is being appended
                if (vouchers.loadState.append is LoadState.Loading) {
                    item { LottieMessage() }
                }
            }
        }
    }
}

/**
 * A 50 dp strip pinned to the bottom of the enclosing Box. It fades from transparent white to grey
 * at 10% alpha over the lower edge of the pages. The BoxScope receiver is what allows align here.
 */
@Composable
private fun BoxScope.Gradient() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                Brush.verticalGradient(
                    listOf(
                        aiTransparentWhite,
                        aiShadedGrey.copy(alpha = .1f)
                    )
                )
            )
            .align(Alignment.BottomCenter)
    )
}

/**
 * Shows how many active vouchers are selected, above the proceed button.
 */
@Composable
private fun BottomBar(
    state: VoucherListViewModel.VoucherListUIState,
    onProceedClicked: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = CenterVertically
    ) {
        // A null list gives false and 0. Example: three vouchers with two selected give isEnabled
        // true and numOfSelected 2, and the 2 goes into the selected-count string.
        val isEnabled = state.activeVouchersUIData.data?.any { it.isSelected } == true
        val numOfSelected = state.activeVouchersUIData.data?.count { it.isSelected } ?: 0

        Column(
            Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The count row animates in when the first voucher is selected and animates out when
            // the last one is cleared.
            AnimatedVisibility(visible = isEnabled) {
                Column(
                    Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        verticalAlignment = CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_pay_rupee),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds
                        )
                        spacerWidth(8f)
                        Text(
                            stringResource(
                                id = R.string.number_vouchers_selected,
                                numOfSelected
                            ),
                            color = aiTextHeading,
                            style = AITypography.current.bodyMedium
                        )
                    }
                    spacerHeight(18f)
                }
            }

            if (state.isMultiSelectionEnabled) {
                // The button stays disabled until at least one voucher is selected, so proceed
                // cannot be tapped with none selected.
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    text = stringResource(id = R.string.proceed),
                    onClick = {
                        onProceedClicked()
                    },
                )
            }
        }
    }
}

/**
 * Builds the card for one voucher, choosing the card by the voucher type in the collected state.
 * Each call collects uiStateFlow itself, so every card recomposes when the state changes. A null
 * item, such as a paging placeholder, gives a travel card with empty strings, isDomestic true,
 * isSelected false and no enabled value. A null voucher type draws nothing.
 */
@Composable
fun GetVoucherCard(
    uiStateFlow: StateFlow<VoucherListViewModel.VoucherListUIState>,
    item: TravelVoucherCardData?,
    isActiveTab: Boolean? = false,
    onItemClicked: ((TravelVoucherCardData?) -> Unit)? = null,
) {
    val state = uiStateFlow.collectAsState().value
    val context = LocalContext.current
    when (state.voucherType) {
        VoucherListViewModel.VoucherType.TRAVEL -> {
            // The first handler is passed only while multi-selection is enabled. The second is
            // always onItemClicked, which may itself be null.
            TravelVoucherCard(
                if (state.isMultiSelectionEnabled) onItemClicked else null,
                onItemClicked,
                TravelVoucherCardData(
                    voucherNumber = item?.voucherNumber ?: "",
                    cabinClass = item?.cabinClass ?: "",
                    journeyType = item?.journeyType ?: "",
                    isDomestic = item?.isDomestic ?: true,
                    dateStatus = item?.dateStatus ?: "",
                    isSelected = item?.isSelected ?: false,
                    enabled = item?.enabled
                ),
                context
            )
        }

        // A cabin card reports its item, so the available tab hands the voucher on to
        // onVoucherSelected. dateStatus is shown as the valid-till date.
        VoucherListViewModel.VoucherType.CABIN -> {
            // The lambda hands on the item as given, which may be null. On the used and expired
            // pages onItemClicked is null, so the lambda does nothing. Beneficiary names are
            // passed on as they are, without defaults.
            CabinVoucherCard(
                onItemClicked = { onItemClicked?.invoke(item) },
                voucherDetails = CabinVoucherCardData(
                    voucherNumber = item?.voucherNumber ?: "",
                    dateStatus = item?.dateStatus ?: "",
                    beneficiaryFirstName = item?.beneficiaryFirstName,
                    beneficiaryLastName = item?.beneficiaryLastName
                )
            )
        }

        null -> {}
    }
}
