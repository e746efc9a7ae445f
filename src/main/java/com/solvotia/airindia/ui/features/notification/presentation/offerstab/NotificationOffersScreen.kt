/*
 * Shows the offers tab of notifications as a scrolling list of offer cards, or an empty-state view
 * when the state reports an error or holds no offers. All state and actions arrive as parameters:
 * the screen reads NotificationUIState and calls cacheLatestOfferNotifications both when it enters
 * composition and when it leaves. On a card tap it logs an analytics click, stores the chosen item
 * and then navigates to offer details.
 */
package com.solvotia.airindia.ui.features.notification.presentation.offerstab

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import components.NoDataView
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIState
import com.solvotia.airindia.ui.features.notification.presentation.components.NotificationOfferCard

@Composable
fun NotificationOffersScreen(
    uiState: NotificationUIState,
    notificationNavigation: (NotificationRoute, Any?) -> Unit,
    cacheLatestOfferNotifications: () -> Unit,
    updateSelectedNotificationItem: (OfferNotificationItem) -> Unit
) {
    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        cacheLatestOfferNotifications()
    }

    DisposableEffect(Unit) {
        onDispose {
            // Runs the same callback again on leaving, so caching happens at both entry and exit.
            cacheLatestOfferNotifications()
        }
    }

    val context = LocalContext.current
    // While this screen is composed, system back goes to the home route instead of the default
    // back behaviour.
    BackHandler {
        notificationNavigation(NotificationRoute.HOME, null)
    }

    val offerNotificationList = uiState.offerNotificationList
    // An error shows the empty view even if offers exist, and a null list is treated the same as
    // an empty one.
    if (!uiState.isError && !offerNotificationList.isNullOrEmpty()) {
        Box(Modifier.padding(bottom = 10.dp)) {
            LazyColumn(
                Modifier.fillMaxWidth(),
            ) {
                // Null elements are skipped by the let below, so a list like [a, null, b] renders
                // two cards.
                items(uiState.offerNotificationList ?: emptyList()) { item ->
                    item?.let { offerNotificationItem ->
                        NotificationOfferCard(
                            offerNotificationItem,
                            { selectedOfferNotificationItem: OfferNotificationItem ->
                                AnalyticsTracker.trackLinkClick(
                                    pageName = "Notification List",
                                    buttonName = "${selectedOfferNotificationItem.id} - Offer Notification Click"
                                )
                                // Navigation passes null, so the chosen item reaches the details
                                // route only through this update, which must come first.
                                updateSelectedNotificationItem(selectedOfferNotificationItem)
                                notificationNavigation(
                                    NotificationRoute.OFFER_DETAILS,
                                    null
                                )
                            },
                            offerNotificationItem,
                        )
                    }
                }
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Centred horizontally by the surrounding Column.
            NoDataView(
                message = stringResource(R.string.no_offer_notifications),
                icon = R.drawable.empty_notification_icon
            )
        }
    }
}
