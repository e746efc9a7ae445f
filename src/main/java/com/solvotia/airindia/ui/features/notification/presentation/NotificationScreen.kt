/*
 * Composes the notification screen: a header that leads back to the notification home route, then
 * a two-tab pager that holds travel updates and offers. The caller passes in the UI state and a
 * set of callbacks, and this screen hands most of them on unchanged to the travel and offers tab
 * screens. The pager's current page is sent back through updateSelectedPage, and
 * uiState.selectedPage seeds the starting page. Each composition also reports a page-load
 * analytics event for whichever tab is showing.
 */
package com.solvotia.airindia.ui.features.notification.presentation

import brivenix.ui.PagerWithTabs
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.pager.PagerTitleWithContent
import app.ui.button.BottomView
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.offerstab.NotificationOffersScreen
import com.solvotia.airindia.ui.features.notification.presentation.traveltab.NotificationTravelScreen
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import java.util.Locale

/**
 * The optional callbacks default to null and are passed through as they are, so the receiving tab
 * screens must cope with null.
 */
@Composable
fun NotificationScreen(
    baseUIState: BaseUIState,
    uiState: NotificationUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    setRouteToNotificationDetail: (() -> Unit)? = null,
    findNotificationById: (() -> Unit)? = null,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    updateNotificationReadCount: (() -> Unit)? = null,
    clearNotificationState: (() -> Unit)? = null,
    homeNavigation: ((route: HomeRoute, data: Any?) -> Unit)? = null,
    navController: NavController? = null,
    resetSelectedNotification: (() -> Unit)? = null,
    updateSelectedOfferNotificationItem: (item: OfferNotificationItem) -> Unit,
    setSelectedRouteAndData: ((route: NotificationRoute, data: Any?) -> Unit)? = null,
    parseNotificationAndReadState: ((Any?) -> Unit)? = null,
    webViewCheckInEventListener: (event: String, isPageLoaded: Boolean) -> Unit = { _, _ -> },
    onCheckInButtonClicked: (String, String) -> Unit,
    notificationNavigation: (NotificationRoute, Any?) -> Unit,
    cacheLatestOfferNotifications: () -> Unit,
    updateSelectedPage: (Int) -> Unit,
) {
    // Keyed on Unit, so this runs once each time the screen enters composition. It sets a
    // transparent status bar by copying the baseUIState captured at that moment.
    LaunchedEffect(Unit) {
        setBaseUIState(
            baseUIState.copy(
                statusBarColor = aiTransparent
            )
        )
    }
    // statusBarsPadding keeps the content clear of the status bar, which is now transparent.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // remember keyed on notificationNavigation keeps the same click lambda across
        // recompositions and rebuilds it only when that callback changes.
        BottomView(
            icon = R.drawable.multiple_cards_icon,
            onClickNavigate = remember(notificationNavigation) {
                { notificationNavigation(NotificationRoute.HOME, null) }
            },
            // Screen title resource, shown in upper case
            title = stringResource(id = 2131887578).uppercase(Locale.ROOT),
            textColor = aiLightOnPrimary,
        )
        // The list order sets the page indices: travel updates is page 0 and offers is page 1. The
        // analytics branch below depends on this order. Each tab shows a bubble when its unread
        // flag in uiState is true.
        val pageData: List<PagerTitleWithContent> = listOf(
            PagerTitleWithContent(
                title = stringResource(R.string.section_travel_update),
                isNotificationBubble = uiState.anyUnReadTravelUpdates,
                content = {
                    NotificationTravelScreen(
                        baseUIState = baseUIState,
                        uiState = uiState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        setRouteToNotificationDetail = setRouteToNotificationDetail,
                        navController = navController,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        updateNotificationReadCount = updateNotificationReadCount,
                        clearNotificationState = clearNotificationState,
                        findNotificationById = findNotificationById,
                        homeNavigation = homeNavigation,
                        resetSelectedNotification = resetSelectedNotification,
                        setSelectedRouteAndData = setSelectedRouteAndData,
                        parseNotificationAndReadState = parseNotificationAndReadState,
                        onCheckInButtonClicked = onCheckInButtonClicked,
                        webViewCheckInEventListener = webViewCheckInEventListener,
                        notificationNavigation = notificationNavigation
                    )
                }
            ),
            PagerTitleWithContent(
                title = stringResource(R.string.section_offers),
                isNotificationBubble = uiState.anyUnReadOfferNotifications,
                content = {
                    val onOfferClick = remember(updateSelectedOfferNotificationItem) {
                        { offerNotificationItem: OfferNotificationItem ->
                            updateSelectedOfferNotificationItem(offerNotificationItem)
                        }
                    }
                    NotificationOffersScreen(
                        uiState = uiState,
                        notificationNavigation = notificationNavigation,
                        cacheLatestOfferNotifications = cacheLatestOfferNotifications,
                        updateSelectedNotificationItem = onOfferClick,
                    )
                }
            )
        )

        // The page count comes from pageData.size, which is 2. initialPage is read only when the
        // pager state is first created, so a later change to uiState.selectedPage does not move
        // the pager.
        val pagerState = rememberPagerState(initialPage = uiState.selectedPage) { pageData.size }

        val updatedPage = pagerState.currentPage
        // Keying on the current page restarts this effect on every page change, so the selection
        // is written back to the caller. For example, swiping to offers reports 1, and that value
        // can seed initialPage the next time the screen opens.
        LaunchedEffect(updatedPage) {
            updateSelectedPage(pagerState.currentPage)
        }

        // Page 0 reports the Travel Updates sub-section. Every other index falls to the else
        // branch, which with the two tabs here means page 1.
        if (pagerState.currentPage == 0) {
            OnPageLoadEvent(
                pageName = "Notification List",
                siteSection = "Notification List",
                siteSubSection = "Travel Updates"
            )
        } else {
            // Same page name and site section as the travel branch; only the sub-section differs.
            OnPageLoadEvent(
                pageName = "Notification List",
                siteSection = "Notification List",
                siteSubSection = "Offers"
            )
        }
        // The tabs and the pager share this pagerState, so a tab tap or a swipe changes the
        // currentPage read above.
        PagerWithTabs(pageData = pageData, pagerState = pagerState)
    }
}
