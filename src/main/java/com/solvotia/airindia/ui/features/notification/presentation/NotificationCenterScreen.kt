/*
 * Renders the notification feature as a single composable that switches on uiState.route between
 * the notification list, the detail screen and three web views. The screen keeps no state of its
 * own apart from the list scroll position. Every move between routes goes through the
 * notificationNavigation callback, which takes a target route and an optional payload; list cards
 * pass their NotificationItem as that payload. The check-in web view reads its URL and request
 * headers from uiState.data, so that data must be set before the route switches to it. Only the
 * check-in web view forwards page events to webViewCheckInEventListener.
 */
package com.solvotia.airindia.ui.features.notification.presentation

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
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.presentation.AICommonTopBar
import com.solvotia.airindia.ui.core.presentation.AIOutlineWarningView
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiDarkBlack
import com.solvotia.airindia.ui.ui.theme.AiDarkRed
import com.solvotia.airindia.ui.ui.theme.AiGreyG200
import com.solvotia.airindia.ui.ui.theme.AiLightGray
import com.solvotia.airindia.ui.ui.theme.AiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.AiXLightGray
import com.solvotia.airindia.ui.ui.theme.AiXXLightGray

/**
 * Entry point for the notification feature. The caller owns all state and supplies every callback;
 * the detail screen and web views get most of them passed through unchanged.
 */
@Composable
fun NotificationCenterScreen(
    baseUIState: BaseUIState,
    uiState: NotificationUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    notificationNavigation: (NotificationRoute, Any?) -> Unit,
    webViewCheckInEventListener: (event: String, success: Boolean) -> Unit = { _, _ -> },
    baseUIComponentsVisibility: (status: Boolean) -> Unit,
    onCheckInButtonClicked: (pnr: String, lastName: String) -> Unit,
) {
    // Called before the route branch with a fixed page name, so it runs whichever route is active.
    OnPageLoadEvent("Notification List")
    val context = LocalContext.current
    // Registered above the route branch, so system back asks for HOME from every route, including
    // the detail screen and web views. The exception is a composable inside a branch that
    // registers its own BackHandler; that one is composed later and takes precedence.
    BackHandler {
        notificationNavigation(
            NotificationRoute.HOME, null
        )
    }

    // Both the list and its entries are nullable. The empty-state check below and the per-item
    // null check handle each level separately.
    val notificationList = uiState.notificationList
    // Remembered above the route switch, so the list keeps its scroll position while the user
    // visits the detail screen and comes back to NOTIFICATION_CENTER.
    val listState = rememberLazyListState()
    // Any route without a branch here, such as HOME, falls through to the empty else and draws
    // nothing. Leaving the feature is up to the caller's navigation.
    when (uiState.route) {

        NotificationRoute.NOTIFICATION_CENTER -> {
            Scaffold(
                modifier = Modifier.statusBarsPadding(),
                topBar = {
                    AICommonTopBar(
                        actionIcon = R.drawable.ic_back_arrow,
                        actionIconClick = {
                            notificationNavigation(
                                NotificationRoute.HOME, null
                            )
                        },
                        title = stringResource(id = R.string.notification_center_header).uppercase(),
                        backgroundColor = AiLightOnPrimary
                    )
                }
            ) { paddingValues ->

                if (uiState.isError || notificationList == null || notificationList.isEmpty()) {
                    // The same empty state covers three cases: an error, a list that never arrived
                    // (null) and an empty list. The user cannot tell these apart.
                    Column(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                    ) {
                        AIOutlineWarningView(
                            message = stringResource(id = R.string.no_notification_found),
                            warningIcon = R.drawable.ic_face_2
                        )
                    }
                } else {

                    if (notificationList.isNotEmpty() && !uiState.isError) {
                        // The background is applied after the scaffold padding but before the 24dp
                        // horizontal padding, so the grey fills the side margins too. The vertical
                        // contentPadding lets cards scroll into the top and bottom 16dp instead of
                        // being clipped there.
                        LazyColumn(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize()
                                .background(color = AiXXLightGray)
                                .padding(
                                    horizontal = 24.dp
                                ), state = listState, contentPadding = PaddingValues(
                                vertical = 16.dp
                            ), verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {


                            // A null entry still takes up a slot but draws nothing, and spacedBy
                            // still adds gaps around it. For example, [a, null, b] leaves 8dp +
                            // 8dp = 16dp between a and b.
                            items(notificationList) { notificationItem ->
                                if (notificationItem != null) {
                                    NotificationListItem(
                                        notificationNavigation, notificationItem
                                    )
                                }
                            }

                        }
                    }
                }
            }
        }

        NotificationRoute.NOTIFICATION_DETAIL -> {
            // Gets the whole uiState rather than a chosen item, so whatever the detail screen
            // displays has to be carried in that state.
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

        // Opens a fixed page with no extra headers and discards every web view event.
        NotificationRoute.ALTERNATIVE_BOOKING -> {
            val redirectUrl = "https://www.airline.example/in/en/manage/self-reaccomodation.html"
            WebView(
                baseUIState = baseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                url = redirectUrl,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                notificationNavigation = notificationNavigation,
                webViewTitle = stringResource(R.string.alternative_booking_header),
                headers = null,
                webViewEventListener = { _, _ -> },
            )
        }

        // Same pattern as ALTERNATIVE_BOOKING: a fixed URL with its own query parameters, no
        // headers, and events ignored.
        NotificationRoute.CONTACT_US -> {
            //contct us
            val redirectUrl =
                "https://www.airline.example/in/en/contact-us.html?postMessagesAPIVersion=2.0&embedded=true&lang=en-GB"
            WebView(
                baseUIState=baseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                url = redirectUrl,
                notificationNavigation = notificationNavigation,
                webViewTitle = stringResource(R.string.contact_us),
                headers = null,
                webViewEventListener = { _, _ -> },
            )
        }

        NotificationRoute.CHECK_IN_WEB_VIEW -> {
            // Precondition: uiState.data must be a Pair of URL and header map. Any other value, or
            // null, makes this cast throw. Because of type erasure, wrong element types inside a
            // Pair only fail later, when first and second are used.
            val pair = uiState.data as Pair<String, Map<String, String>>
            val redirectUrl = pair.first
            val headers = pair.second
            // Despite the variable name, this is a fixed title string resource. Nothing here
            // updates it when the page changes.
            val onPageTitleChange = stringResource(R.string.confirm_your_check_in)
            WebView(
                baseUIState = baseUIState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                url = redirectUrl,
                notificationNavigation = notificationNavigation,
                webViewTitle = onPageTitleChange,
                headers = headers,
                webViewEventListener = { event, success ->
                    webViewCheckInEventListener(event, success)
                },
            )
        }

        else -> {

        }

    }


}


/**
 * Draws one tappable card: an icon, the title, an optional unread badge, the message and a
 * relative timestamp. Tapping the card asks for NOTIFICATION_DETAIL with this item as payload.
 */
@Composable
fun NotificationListItem(
    notificationNavigation: (NotificationRoute, Any?) -> Unit,
    item: NotificationItem,
) {
    val context = LocalContext.current
    // An item without messageTime draws nothing at all, not even its title. It still takes a slot
    // in the list.
    if (item.messageTime != null) {
        // Converts the ISO 8601 string to epoch millis and then to relative text. The result can
        // be null, which is checked before the timestamp is drawn.
        val recordDate =
            DateUtils.timeAgo(DateUtils.iso8601ToMillis(item.messageTime))

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .shadow(
                    elevation = 3.dp,
                    ambientColor = AiXLightGray,
                    spotColor = AiXLightGray
                )
                .background(color = AiLightOnPrimary)
                .clickable {
                    notificationNavigation(
                        NotificationRoute.NOTIFICATION_DETAIL, item
                    )
                }
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp)

        ) {
            Row(
                modifier = Modifier.fillMaxSize(1f)
            ) {

                // Falls back to a default drawable when imageRes is null. Both cases get the same
                // grey tint.
                Image(
                    painter = painterResource(id = item.imageRes ?: R.drawable.button_1),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .size(20.dp),
                    colorFilter = ColorFilter.tint(AiGreyG200)
                )

                // Weight 1f makes the title take all remaining width, which pushes the badge to
                // the end of the row.
                Box(
                    modifier = Modifier
                        .weight(1f)
                ) {

                    Text(
                        text = item.pushTitle ?: "",
                        style = AITypography.current.notificationItemHeader,
                        color = AiDarkBlack
                    )

                }

                // Badge shown for unread notifications
                if (item.isRead == "false") {
                    // The test matches the exact string only, so null, "False" or any other value
                    // shows no badge.
                    Text(
                        text = stringResource(R.string.new_notification),
                        style = AITypography.current.notificationBadge,
                        modifier = Modifier
                            .clip(RoundedCornerShape(40.dp))
                            .background(AiDarkRed)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = AiWhite
                    )
                }

            }

            // The 26dp start padding equals the 20dp icon plus its 6dp end padding, which lines
            // the message up under the title rather than under the icon.
            Text(
                text = item.pushMessage ?: "",
                style = AITypography.current.notificationDescription,
                modifier = Modifier
                    .padding(start = 26.dp),
                color = AiLightGray
            )

            // Drawn only when the relative time could be produced, and aligned to the right edge
            // across the full card width.
            if (recordDate != null) {
                Text(
                    text = recordDate,
                    style = AITypography.current.notificationBadge,
                    modifier = Modifier.fillMaxWidth(),
                    color = AiLightGray,
                    textAlign = TextAlign.End
                )
            }

        }
    }

}
