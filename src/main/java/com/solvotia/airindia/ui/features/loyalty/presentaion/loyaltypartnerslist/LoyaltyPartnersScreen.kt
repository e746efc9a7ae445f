/*
 * Renders the loyalty partners list screen: an app bar, an auto-scrolling pager of the five most
 * recently modified offers, and a bottom card with category tabs above a lazy list of offer cards.
 * PartnersScreen derives both the pager list and the tab list from uiState.partnersAdsList on
 * every composition. It keeps the selected tab in uiState.selectedPartnerIndex, which it changes
 * only through onUpdatePartnerSelectedIndex. Every offer card, in the pager or the list, logs an
 * analytics link click and then calls onViewOfferClick with the partner details route. The system
 * back button and the app bar icon share the same back logic, which depends on whether the screen
 * was opened from a deep link.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import analytics.AnalyticsTracker
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.navigation.NavController
import app.ui.appbar.AppBar
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.home.presentation.components.InfinityHorizontalPager
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiGreyOut
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Draws one offer as a clickable card: a grey strip holding the partner logo, then the title and
 * the description. A tap first reports the click to AnalyticsTracker and then asks for navigation
 * to PARTNERS_DETAILS with the partner code and the image path, each replaced by an empty string
 * when null.
 */
@Composable
fun CardItem(
    item: PartnersOffersData.PartnersadsDataItem,
    onViewOfferClick: (LoyaltyRoute, String, String) -> Unit,
) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 10.dp)
            .clickable {
                AnalyticsTracker.trackLinkClick(
                    "Loyalty Partner List",
                    "Loyalty Partners List Item - ${item.title.orEmpty()}",
                    "Loyalty Partner List",
                    null,
                    false
                )
                // The image passed here is the full item.image value, not the trimmed file name
                // that is used for the logo below.
                onViewOfferClick(
                    LoyaltyRoute.PARTNERS_DETAILS,
                    item.partnerCode ?: "",
                    item.image ?: ""
                )
            },
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(aiWhite)
        ) {
            Row(
                modifier = Modifier
                    .background(aiGreyG50)
                    .padding(2.dp)
                    .height(30.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the file name of the image path is passed on
                val imageUrl = AIUtils.getImageUrl(item.image?.substringAfterLast("/"))
                // The logo takes 27% of the row width at a 2:1 ratio, aligned to the start and
                // scaled to fit without cropping.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.27f)
                        .aspectRatio(2f)
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit,
                )
            }

            Column(
                modifier = Modifier
                    .padding(start = 12.dp, top = 16.dp, end = 8.dp, bottom = 12.dp)
            ) {
                Text(
                    text = item.title.toString(),
                    color = aiBlack,
                    style = AITypography.current.subTitleSN
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = item.description.toString(),
                    color = aiTextBody,
                    style = AITypography.current.bodyS,
                )
            }

        }
    }
}

/**
 * Lists the given offers vertically, one CardItem each, in the order received. The caller supplies
 * listState so it can scroll back to the top when the tab changes; the same state serves whichever
 * list is shown.
 */
@Composable
fun CardScreens(
    list: List<PartnersOffersData.PartnersadsDataItem>,
    onViewOfferClick: (LoyaltyRoute, String, String) -> Unit,
    listState: LazyListState
) {
    LazyColumn(
        state = listState,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        modifier = Modifier
            .fillMaxHeight()
            .padding(6.dp)
    ) {
        itemsIndexed(list) { index, offer ->
            CardItem(offer, onViewOfferClick)
        }
    }
}

/**
 * Shows the given offers in InfinityHorizontalPager at the given height, and only while the list
 * is non-empty, with AnimatedVisibility animating it in and out. The indicator slot receives a
 * zero-size spacer, so no page indicator is drawn, and 3000L is passed as autoScrollTime.
 */
@Composable
fun PartnerDetailsPager(
    sortedList: List<PartnersOffersData.PartnersadsDataItem>,
    profileHeight: Dp,
    onViewOfferClick: (LoyaltyRoute, String, String) -> Unit,
    context: Context
) {
    AnimatedVisibility(visible = sortedList.isNotEmpty()) {
        InfinityHorizontalPager(
            modifier = Modifier
                .fillMaxWidth()
                .height(profileHeight),
            itemCount = sortedList.size,
            content = { index ->
                CardItem(item = sortedList[index], onViewOfferClick = onViewOfferClick)
            },
            indicator = {
                Spacer(modifier = Modifier.size(0.dp))
            },
            autoScrollTime = 3000L
        )
    }
}

/**
 * Builds the screen from uiState and reports user actions through callbacks. It keeps no offer
 * data of its own, only the deep link flag, a coroutine scope for scrolling and the list scroll
 * state.
 */
@Composable
fun PartnersScreen(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    uiState: LoyaltyLandingUiState,
    onViewOfferClick: (LoyaltyRoute, String, String) -> Unit,
    onBackPressed: (LoyaltyRoute) -> Unit,
    isFromDeepLink: Boolean = false,
    navController: NavController? = null,
    onUpdatePartnerSelectedIndex: (Int) -> Unit
) {
    // Copied from isFromDeepLink only on the first composition, so later changes to the parameter
    // are ignored. It is cleared after the first deep-link back navigation, so a later back press
    // takes the normal path.
    val isDeepLink = remember {
        mutableStateOf(isFromDeepLink)
    }

    val context = LocalContext.current
    OnPageLoadEvent("Loyalty Partner List")
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Same logic as the app bar icon below, so both must change together. Outside a deep link it
    // returns to LOYALTY_HOME and resets the tab index to 0, which is the All tab, so the next
    // visit starts unfiltered.
    BackHandler {
        if (isDeepLink.value) {
            // If navController is null nothing navigates, but the flag is still cleared on the
            // next line.
            navController?.navigate("Home", LoyaltyPartnersScreenKtPartnersScreenNavigate)
            isDeepLink.value = false
        } else {
            onBackPressed(LoyaltyRoute.LOYALTY_HOME)
            onUpdatePartnerSelectedIndex(0)
        }
    }
    // Hides the bottom navigation and makes the status bar transparent. The check skips the effect
    // once both are already in place, and the keys relaunch it if either value changes back while
    // this screen is shown.
    if (baseUIState.bottomNavigationVisibility || baseUIState.statusBarColor != aiTransparent) {
        LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
            updateBaseUIState(
                baseUIState.copy(
                    bottomNavigationVisibility = false,
                    statusBarColor = aiTransparent
                )
            )
        }
    }
    // Heights scale with the screen: on an 800 dp tall screen the pager gets 240 dp and the bottom
    // card 536 dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val profileHeight = 0.3f * screenHeight
    val listHeight = screenHeight * 0.67f
    Column(
        modifier = Modifier
            .background(aiTransparent)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // Sorts newest first by lastModifierTime parsed through dateConversion. A missing or
        // unparsable time gives null, and sortedByDescending places null dates after all real
        // ones. Only the first five go to the pager; a list of three stays at three.
        val sortedList = (uiState.partnersAdsList.sortedByDescending {
            dateConversion(it.lastModifierTime ?: "")
        }).take(5)
        val perks = stringResource(R.string.perks)
        AppBar(
            navigationIcon = R.drawable.ic_back,
            onNavigationIconTapped = {
                if (isDeepLink.value) {
                    // Mirrors the BackHandler branch above for the app bar back icon.
                    navController?.navigate("Home", LoyaltyPartnersScreenKtPartnersScreen3Navigate)
                    isDeepLink.value = false
                } else {
                    onBackPressed(LoyaltyRoute.LOYALTY_HOME)
                    onUpdatePartnerSelectedIndex(0)
                }
            },
            title = perks
        )
        // The pager sits at the top of this Box and the list card is aligned to its bottom.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Profile Pager
            PartnerDetailsPager(
                sortedList = sortedList,
                profileHeight = profileHeight,
                onViewOfferClick = onViewOfferClick,
                context = context
            )
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(listHeight)
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
            ) {
                Column(
                    modifier = Modifier
                        .background(aiWhite)
                        .fillMaxWidth()
                        .fillMaxHeight()
                ) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // Short grey bar centred above the section title.
                    HorizontalDivider(
                        modifier = Modifier
                            .width(80.dp)
                            .height(4.dp)
                            .align(Alignment.CenterHorizontally),
                        color = aiGreyOut
                    )
                    Text(
                        text = stringResource(R.string.perks),
                        modifier = Modifier.padding(18.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        style = AITypography.current.subTitleSWide1
                    )

                    // Tabs are rebuilt on each composition: the distinct categories in order of
                    // first appearance, with null mapped to an empty name, then the All label
                    // appended and the whole list reversed. For categories Dining, Travel, Dining
                    // this gives All, Travel, Dining, so All is always index 0.
                    val categories = uiState.partnersAdsList.map { it.category ?: "" }.distinct().toMutableList()
                    categories.add(stringResource(R.string.all))
                    val tabs = categories.reversed()

                    Column(
                        modifier = Modifier
                            .background(aiWhite)
                            .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                    ) {
                        // Selection is read from uiState, not local state, so a tap moves the
                        // indicator only after onUpdatePartnerSelectedIndex has updated uiState.
                        ScrollableTabRow(
                            selectedTabIndex = uiState.selectedPartnerIndex,
                            modifier = Modifier
                                .wrapContentWidth()
                                .background(aiWhite)
                                .padding(3.dp)
                                .clip(RoundedCornerShape(50)),
                            containerColor = aiWhite,
                            edgePadding = 0.dp,
                            indicator = { tabPositions ->
                                TabRowDefaults.SecondaryIndicator(
                                    modifier = Modifier.tabIndicatorOffset(tabPositions[uiState.selectedPartnerIndex])
                                )
                            },
                            divider = {},
                            tabs = {
                                tabs.forEachIndexed { index, category ->
                                    Tab(
                                        selected = uiState.selectedPartnerIndex == index,
                                        onClick = {
                                            onUpdatePartnerSelectedIndex(index)
                                            coroutineScope.launch {
                                                // The shown offers change with the tab, so the
                                                // shared list state is moved back to the first item.
                                                listState.scrollToItem(0)
                                            }
                                        },
                                        text = { Text(text = category) }
                                    )
                                }
                            }
                        )
                    }

                    // An index past the last tab makes this null. The filter below then keeps no
                    // offers.
                    val selectedCategory = tabs.getOrNull(uiState.selectedPartnerIndex)
                    // The All tab is recognised by its label text rather than its position. It
                    // shows every offer in the original order, not in the pager's sorted order.
                    if (selectedCategory == stringResource(R.string.all)) {
                        CardScreens(
                            list = uiState.partnersAdsList.toMutableList(),
                            onViewOfferClick = onViewOfferClick,
                            listState = listState
                        )
                    } else {
                        // Offers without a category compare as an empty string, so they appear
                        // under the empty-named tab that the category list creates for them.
                        val filteredList = uiState.partnersAdsList.filter { offer ->
                            (offer.category ?: "") == selectedCategory
                        }
                        CardScreens(
                            list = filteredList.toMutableList(),
                            onViewOfferClick = onViewOfferClick,
                            listState = listState
                        )
                    }
                }
            }
        }
    }
}

/**
 * Parses timestamps made of year-month-day, a literal T, the time with milliseconds and an RFC 822
 * zone offset such as +0530. A new formatter is made on each call because SimpleDateFormat is not
 * thread-safe, and Locale.ROOT keeps parsing independent of the device locale.
 */
fun dateConversion(date: String): Date? {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT)
    // Any failure, including an empty string, is printed to standard output and becomes null,
    // which the sort above treats as oldest.
    return try {
        formatter.parse(date)
    } catch (e: Exception) {
        println("Error parsing date: ${e.message}")
        null
    }
}
