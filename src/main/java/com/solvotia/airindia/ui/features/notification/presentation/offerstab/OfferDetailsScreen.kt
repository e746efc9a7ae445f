/*
 * Shows one offer notification as a full screen: a 228dp banner with a gradient overlay and a back
 * button carrying the title, then the short and long descriptions and up to two action buttons.
 * All state is hoisted. The screen reads `baseUIState` and writes changed copies through
 * `setBaseUIState`, and it leaves navigation to the caller's callbacks. On entry it marks the
 * notification read, hides the bottom navigation and makes the status bar transparent. The booking
 * button passes a `BookFlightExternalData` built from the item to `onBookNowClicked`. The "more"
 * button goes through `notificationNavigation`.
 */
package com.solvotia.airindia.ui.features.notification.presentation.offerstab

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.FromScreen
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiTransparentBlack
import com.solvotia.airindia.ui.ui.theme.aiTransparentBlackColor
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiBlackSubTitle
import com.solvotia.airindia.ui.ui.theme.aiUnSelected
import app.barcode.capitalize
import app.ui.button.LabeledButton
import app.ui.button2.OutlinedButton
import app.ui.buttonstyle.ButtonStyle
import app.ui.colors.buttonBackgroundColor
import app.ui.colors.buttonBorderColor
import app.ui.colors.buttonDisabledTextColor
import app.ui.colors.buttonTextColor
import app.notification.formatTimestampOrNow

@Composable
fun OfferDetailsScreen(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    notificationNavigation: (NotificationRoute, Any?) -> Unit,
    offerNotificationItem: OfferNotificationItem,
    onNavigateBack: () -> Unit,
    markOfferNotificationAsRead: (String) -> Unit,
    onBookNowClicked: (HomeRoute, BookFlightExternalData?) -> Unit,
) {
    // Mark notification as read when screen opens
    LaunchedEffect(Unit) {
        val notificationId = offerNotificationItem.id
        // `LaunchedEffect(Unit)` runs once each time the screen enters composition, not on every
        // recomposition. An empty id is skipped, so the callback never receives "".
        if (notificationId.isNotEmpty()) {
            markOfferNotificationAsRead(notificationId)
        }
    }

    // Keyed on both fields, so if anything elsewhere changes either one, the effect restarts and
    // forces them back to hidden and transparent. Once they hold those values the keys stop
    // changing, so the effect does not loop. The copy keeps every other field as it was read at
    // launch.
    LaunchedEffect(key1 = baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
        //setting bottom navigation bar invisible
        setBaseUIState(
            baseUIState.copy(
                bottomNavigationVisibility = false,
                statusBarColor = aiTransparent
            )
        )
    }

    // Sends the system back gesture to the same callback as the title button, so both exits share
    // one path.
    BackHandler {
        onNavigateBack()
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column {
            // The gradient background here is what shows behind the image area while the banner
            // loads or if it draws nothing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(228.dp).background(
                        brush = Brush.linearGradient(
                            listOf(
                                aiTransparentBlack,
                                aiTransparentBlackColor
                            )
                        )
                    )
            ) {
                // A null `bannerImageUrl` loads the bundled no-banner drawable instead, so the
                // header never renders empty. `FillWidth` scales the image to the full width
                // inside the 228dp height.
                AsyncImage(
                    model = offerNotificationItem.bannerImageUrl
                        ?: R.drawable.img_no_banner_available,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(228.dp),
                    contentScale = ContentScale.FillWidth,
                    fallback = painterResource(id = R.drawable.img_no_banner_available)
                )

                // Declared after the image, so it is drawn on top of it. This darkens the banner
                // so the white title stays readable.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(228.dp).background(
                            brush = Brush.linearGradient(
                                listOf(
                                    aiTransparentBlack,
                                    aiTransparentBlackColor
                                )
                            )
                        )
                )
                // The status bar is transparent and this header sits under it, so this padding
                // keeps the back button clear of the system icons.
                Column(modifier = Modifier.statusBarsPadding()) {
                    // The title is upper-cased for display. A null title passes null text through
                    // to the button.
                    LabeledButton(
                        text = offerNotificationItem.title?.uppercase(),
                        icon = R.drawable.ic_back,
                        onClick = onNavigateBack,
                        containerColor = aiTransparent,
                        contentColor = aiWhite
                    )

                }
            }

            Column(
                modifier = Modifier.padding(start = 24.dp, top = 10.dp, end = 24.dp)
            ) {
                // A null description renders as an empty `Text` rather than being removed, so the
                // spacing below stays the same.
                Text(
                    offerNotificationItem.shortDesc ?: "",
                    color = aiBlackSubTitle,
                    style = AITypography.current.h6nS,
                )
                Text(
                    offerNotificationItem.longDesc ?: "",
                    modifier = Modifier.padding(top = 8.dp),
                    color = aiUnSelected,
                    style = AITypography.current.bodyMediumHeight,
                )

                // Only an exact, case-sensitive match on "BOOKING" shows the booking button. Any
                // other type, including null, shows none.
                if (offerNotificationItem.type == "BOOKING") {
                    OutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        text = stringResource(id = R.string.book_now),
                    ) {
                        // The booking is always one-way. The start date comes from
                        // `formatTimestampOrNow` applied to `depatureDate`, and `campaignPageUrl`
                        // travels as `webUrl`. The remaining offer fields are copied so the
                        // booking flow can show the offer and its promo code.
                        onBookNowClicked(
                            HomeRoute.BOOK_FLIGHT,
                            BookFlightExternalData(
                                origin = offerNotificationItem.origin,
                                destination = offerNotificationItem.destination,
                                startDate = formatTimestampOrNow(
                                    offerNotificationItem.depatureDate
                                ),
                                fromScreen = FromScreen.NOTIFICATION,
                                tripType = TripType.ONE_WAY,
                                title = offerNotificationItem.title,
                                longDesc = offerNotificationItem.longDesc,
                                shortDesc = offerNotificationItem.shortDesc,
                                bannerImageUrl = offerNotificationItem.bannerImageUrl,
                                thumbnailImageUrl = offerNotificationItem.thumbnailImageUrl,
                                promoCode = offerNotificationItem.promoCode,
                                webUrl = offerNotificationItem.campaignPageUrl
                            )
                        )
                    }
                }

                // The "more" button appears only when `campaignPageUrl` is non-null. The URL
                // itself is not passed on, since navigation receives null as its argument.
                offerNotificationItem.campaignPageUrl?.let {
                    OutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        text = stringResource(id = R.string.more).capitalize(),
                    ) {
                        // Hides the bottom navigation again right before leaving, using the
                        // `baseUIState` captured in this composition, so every other field keeps
                        // that snapshot's values.
                        setBaseUIState(
                            baseUIState.copy(
                                bottomNavigationVisibility = false
                            )
                        )
                        notificationNavigation(
                            NotificationRoute.OFFERS_MORE_DETAILS,
                            null
                        )
                    }
                }
            }
        }
    }

}
