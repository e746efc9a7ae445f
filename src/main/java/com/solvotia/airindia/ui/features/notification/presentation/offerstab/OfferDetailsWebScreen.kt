/*
 * Shows an offer's campaign page in a full-screen web view. For offers of type "BOOKING" it also
 * overlays a bottom button, unless the screen was opened from the flight-booking screen. The
 * button passes booking details to the flight-booking route through onBookNowClicked.
 * createExternalData builds those details from the offer's fields. The base UI state and its
 * update callbacks are passed unchanged into the WebView.
 */
package com.solvotia.airindia.ui.features.notification.presentation.offerstab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.FromScreen
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import app.ui.button2.OutlinedButton
import app.notification.formatTimestampOrNow

@Composable
fun OfferDetailsWebScreen(
    offerNotificationItem: OfferNotificationItem,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (visibility: Boolean) -> Unit,
    notificationNavigation:(NotificationRoute, Any?)-> Unit,
    onBookNowClicked: (HomeRoute, BookFlightExternalData) -> Unit,
    isFromBookFlightScreen:Boolean
) {
    // navigationBarsPadding keeps the box, and so the bottom-aligned button, above the system
    // navigation bar. The button is declared after the WebView, so the Box draws it on top of the
    // page.
    Box(modifier = Modifier.navigationBarsPadding().fillMaxSize()) {
        // The page is loaded by URL only, with no form data. The app name serves as the header,
        // and web view events are dropped by the empty handler.
        WebView(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            url = offerNotificationItem.campaignPageUrl,
            formData = null,
            pageHeader = stringResource(R.string.app_name),
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            onWebViewEvent = { _, _ -> }
        )

        // Book Now button for BOOKING offers
        if (!isFromBookFlightScreen && offerNotificationItem.type == "BOOKING") {
            // Hiding the button when isFromBookFlightScreen is true keeps the booking screen from
            // being opened again on top of itself. The type check is an exact, case-sensitive
            // string match.
            OutlinedButton(
                text = stringResource(R.string.book_now),
                onClick = {
                    onBookNowClicked(
                        HomeRoute.BOOK_FLIGHT,
                        createExternalData(offerNotificationItem)
                    )
                },
                modifier = Modifier
                    .padding(24.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(1f)
            )
        }
    }
}

/**
 * Trip type is always ONE_WAY, whatever the offer holds. The departure date passes through
 * formatTimestampOrNow and is not copied raw. webUrl reuses the campaign page URL, so the booking
 * flow receives the same page the user was viewing.
 */
fun createExternalData(offerNotificationItem: OfferNotificationItem): BookFlightExternalData {
    return BookFlightExternalData(
        origin = offerNotificationItem.origin,
        destination = offerNotificationItem.destination,
        startDate = formatTimestampOrNow(offerNotificationItem.depatureDate),
        tripType = TripType.ONE_WAY,
        fromScreen = FromScreen.NOTIFICATION,
        title = offerNotificationItem.title,
        longDesc = offerNotificationItem.longDesc,
        shortDesc = offerNotificationItem.shortDesc,
        bannerImageUrl = offerNotificationItem.bannerImageUrl,
        promoCode = offerNotificationItem.promoCode,
        webUrl = offerNotificationItem.campaignPageUrl
    )
}
