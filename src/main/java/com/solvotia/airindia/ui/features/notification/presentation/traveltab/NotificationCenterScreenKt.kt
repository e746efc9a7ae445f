/*
 * Renders the notification area, choosing one of several views from the route held in the
 * notification UI state. The list view shows each notification as a tappable card. Tapping a card,
 * or pressing system back, goes through the supplied navigation callback, and the caller is
 * expected to update the route in the state. Detail, alternative-booking, contact and check-in
 * routes hand off to other composables, passing the shared base-UI callbacks through unchanged.
 * The check-in route also passes on the web-view event listener, and the detail route passes the
 * check-in button callback.
 */
package com.solvotia.airindia.ui.features.notification.presentation.traveltab

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkRed
import com.solvotia.airindia.ui.ui.theme.aiGreyG200
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiXLightGray
import com.solvotia.airindia.ui.ui.theme.aiXXLightGray
import components.NoDataView

/**
 * Top-level screen for the notification feature. It only reads uiState and never changes it, so
 * every route change has to come back through notificationNavigation or the other callbacks. The
 * webViewCheckInEventListener parameter defaults to a no-op, so callers that do not track check-in
 * page loads can leave it out.
 */
@Composable
fun NotificationCenterScreen(
    baseUIState: BaseUIState,
    uiState: NotificationUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    notificationNavigation: (route: NotificationRoute, data: Any?) -> Unit,
    webViewCheckInEventListener: (url: String, isLoading: Boolean) -> Unit = { _, _ -> },
    baseUIComponentsVisibility: (isVisible: Boolean) -> Unit,
    onCheckInButtonClicked: (url: String, title: String) -> Unit
){
    OnPageLoadEvent(pageName = "Notification List")
    // System back always asks for the HOME route with no data, whichever sub-route is currently
    // shown, so back from a detail or web view does not step back to the list.
    BackHandler {
        notificationNavigation(NotificationRoute.HOME, null)
    }
    val notificationList : List<NotificationItem?>? = uiState.notificationList
    // The list state is created before the route switch. While this composable stays in
    // composition, the list's scroll position is kept when the user opens a detail view and then
    // returns.
    val notificationListScrollState = rememberLazyListState()

    // Any route not matched below, such as HOME, renders nothing here.
    when (uiState.route) {
        NotificationRoute.NOTIFICATION_CENTER -> {
            Scaffold(modifier = Modifier.systemBarsPadding(), content = { paddingValues ->

                if (uiState.isError || notificationList.isNullOrEmpty()) {
                    Column(modifier = Modifier.padding(paddingValues = paddingValues).fillMaxSize()){
                        NoDataView(
                            message = stringResource(id = R.string.no_notifications_found),
                            icon = R.drawable.ic_no_notification
                        )
                    }
                    // Leaves the Scaffold content lambda early so the list branch below is not
                    // composed for the empty or error case.
                    return@Scaffold
                }

                if (notificationList.isNotEmpty() && !uiState.isError) {
                    LazyColumn(
                        modifier = Modifier
                            .padding(paddingValues = paddingValues)
                            .fillMaxSize()
                            .background(color = aiXXLightGray)
                            .padding(horizontal = 24.dp),
                        state = notificationListScrollState,
                        contentPadding = PaddingValues(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The list may contain null entries; these are skipped, and no card is
                        // drawn for them.
                        items(notificationList) { notificationItem ->
                            if (notificationItem != null) {
                                NotificationListItem(
                                    notificationNavigation = notificationNavigation,
                                    item = notificationItem
                                )
                            }
                        }
                    }
                }
            })
        }

        NotificationRoute.NOTIFICATION_DETAIL -> {
            NotificationDetailScreen(
                baseUIState = baseUIState,
                uiState = uiState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                webViewCheckInEventListener = webViewCheckInEventListener,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                onCheckInButtonClicked = onCheckInButtonClicked,
                notificationNavigation = notificationNavigation
            )
        }

        NotificationRoute.ALTERNATIVE_BOOKING -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/manage/self-reaccomodation.html",
                formData = null,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                notificationNavigation = notificationNavigation,
                pageHeader = stringResource(id = R.string.alternative_booking),
                onWebViewEvent = { _, _ -> }
            )
        }

        NotificationRoute.CONTACT_US -> {
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = "https://www.carrier.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB",
                formData = null,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                notificationNavigation = notificationNavigation,
                pageHeader = stringResource(id = R.string.contact_us),
                onWebViewEvent = { _, _ -> }
            )
        }

        NotificationRoute.CHECK_IN_WEB_VIEW -> {
            // This branch expects uiState.data to hold a pair of the page URL and the form fields
            // to post with it; the two halves become url and formData for the web view.
            val checkInData = uiState.data as Pair<String, Map<String, String>>
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = checkInData.first,
                formData = checkInData.second,
                pageHeader = stringResource(id = R.string.checkin),
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                notificationNavigation = notificationNavigation,
                onWebViewEvent = webViewCheckInEventListener
            )
        }

        else -> {}
    }
}

/**
 * Draws one notification card. Tapping it asks for the detail route and passes this item as the
 * navigation data.
 */
@Composable
fun NotificationListItem(notificationNavigation: (route: NotificationRoute, data: Any?) -> Unit, item: NotificationItem) {

    // An item without messageTime is not drawn at all, not even its title or message.
    if (item.messageTime == null) return

    // When the timestamp cannot be turned into milliseconds, time stays null and the time line at
    // the bottom of the card is left out.
    val time = DateUtils.iso8601ToMillis(item.messageTime)?.let {
        DateUtils.timeAgo(it)
    }

    // The modifier order matters. The card is clipped to 8 dp corners and filled before clickable
    // is added, and padding comes last, so the whole card, including its 16 dp inner margin,
    // responds to taps.
    Column(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(8.dp))
            .shadow(elevation = 3.dp, ambientColor = aiXLightGray, spotColor = aiXLightGray)
            .background(color = aiLightOnPrimary)
            .clickable {
                notificationNavigation(
                    NotificationRoute.NOTIFICATION_DETAIL,
                    item
                )
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {

        Row(modifier = Modifier.fillMaxSize()) {
            // A fixed 20 dp icon, tinted grey, which falls back to the generic notification
            // drawable when the item has no imageRes.
            Image(
                painter = painterResource(id = item.imageRes ?: R.drawable.ic_notification),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(20.dp),
                colorFilter = ColorFilter.tint(aiGreyG200)
            )

            // Weight 1 lets the title take all width left over by the icon and badge, which pushes
            // the badge to the right edge.
            Box(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.pushTitle ?: "",
                    color = aiDarkBlack,
                    style = AITypography.current.notificationItemHeader
                )
            }

            // isRead is a string, so the "new" badge appears only for the exact value "false";
            // null, "true" or any other text hides it.
            if (item.isRead == "false") {
                Text(
                    text = stringResource(id = R.string.new_text),
                    modifier = Modifier
                        .clip(RoundedCornerShape(40.dp))
                        .background(color = aiDarkRed)
                        .padding(horizontal = 8.dp),
                    color = aiWhite,
                    style = AITypography.current.notificationBadge
                )
            }
        }

        // The start padding of 26 dp equals the 20 dp icon plus its 6 dp end padding, so the
        // message lines up under the title rather than the icon. A missing message shows as blank
        // text.
        Text(
            text = item.pushMessage ?: "",
            modifier = Modifier.padding(start = 26.dp),
            color = aiLightGray,
            style = AITypography.current.notificationDescription
        )

        // The relative time is drawn right-aligned on its own full-width line, below the message.
        if (time != null) {
            Text(
                text = time,
                modifier = Modifier
                    .fillMaxWidth(),
                color = aiLightGray,
                textAlign = TextAlign.End,
                style = AITypography.current.notificationBadge
            )
        }

    }

}
