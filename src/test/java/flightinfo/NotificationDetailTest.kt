package flightinfo

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.assertTextContains
import androidx.compose.runtime.mutableStateOf
import app.notification.api.NotificationApiService
import kotlinx.coroutines.runBlocking
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIState
import com.solvotia.airindia.ui.features.notification.presentation.traveltab.DetailUI
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Rule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.text.TextLayoutResult
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.offerstab.OfferDetailsScreen
import com.solvotia.airindia.ui.ui.theme.aiWhite
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An opened travel notification shows the template of its campaign; its actions route on. */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun delayedFlightTemplateRoutesToContactUs() {
        val routes = mutableListOf<NotificationRoute>()
        val delayed = NotificationItem(notificationId = "n-1", campaignId = "FLIGHT_DELAY", flightNumber = "AI101", pnrNumber = "abc123")
        compose.setContent {
            DetailUI(BaseUIState(), {}, NotificationUIState(selectedNotification = delayed), { route, _ -> routes += route }, {}, { _, _ -> })
        }
        compose.onNodeWithText("TEMPLATE FLIGHT DELAYED HEADING AI101").assertExists()
        compose.onNodeWithText("Template book flight link").performScrollTo().performClick()
        assertEquals(listOf(NotificationRoute.CONTACT_US), routes)
    }

    // Each travel update the back end sends opens its own template (none falls back to Home);
    // the gate-change and cancelled texts take as many values as their templates give them; the
    // flight's day reads like 14 DEC 2026
    @Test
    fun backEndUpdatesOpenTheirTemplates() {
        FlightInfoBackend.start()
        val updates = try {
            runBlocking { FlightInfoBackend.service<NotificationApiService>().fetchAllNotifications("device-9", null) }.notifications!!
        } finally {
            FlightInfoBackend.stop()
        }
        val routes = mutableListOf<NotificationRoute>()
        val shown = mutableStateOf(updates.first())
        compose.setContent {
            DetailUI(BaseUIState(), {}, NotificationUIState(selectedNotification = shown.value), { route, _ -> routes += route }, {}, { _, _ -> })
        }
        for (update in updates + NotificationItem(notificationId = "n-9", campaignId = "FLIGHT_CANCELLED", flightNumber = "AI639")) {
            shown.value = update
            compose.waitForIdle()
        }
        assertEquals(emptyList<NotificationRoute>(), routes)
        shown.value = updates.first { it.notificationId == "n-1002" }
        compose.onNodeWithText("Gate change alert: Your boarding gate for AI865 to Mumbai is now 14").assertExists()
        // the flight number stands under its own heading
        compose.onNodeWithText("FLIGHT NUMBER").assertExists()
        // the flight's day as the templates show it
        compose.onNodeWithText("14 DEC 2026").assertExists()
    }

    // The delayed, revised-schedule and revised-itinerary updates show their alternative-flight
    // link inside their text
    @Test
    fun alternativeFlightLinkShowsInTheText() {
        val campaign = mutableStateOf("FLIGHT_DELAY")
        compose.setContent {
            val update = NotificationItem(notificationId = "n-1", campaignId = campaign.value, pnrNumber = "abc123")
            DetailUI(BaseUIState(), {}, NotificationUIState(selectedNotification = update), { _, _ -> }, {}, { _, _ -> })
        }
        for ((shown, text, link) in listOf(
            Triple("FLIGHT_DELAY", "Template support ABC123", "Template alternate flight link"),
            Triple("REVISED_SCHEDULE", "Cancellation PNR description ABC123", "Allocate alternative flight"),
            Triple("REVISED_ITINERARY", "Update text part1 ABC123", "Update text part2"),
        )) {
            campaign.value = shown
            compose.onNodeWithText(text, substring = true).assertTextContains(link, substring = true)
        }
    }

    // An opened offer's title in its back button reads white over the banner
    @Test
    fun offerTitleIsWhiteOverTheBanner() {
        compose.setContent {
            OfferDetailsScreen(BaseUIState(), {}, { _, _ -> }, OfferNotificationItem(id = "o-1", title = "Summer sale"), {}, {}, { _, _ -> })
        }
        val layout = mutableListOf<TextLayoutResult>()
        compose.onAllNodesWithText("SUMMER SALE").onFirst().fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        assertEquals(aiWhite, layout.single().layoutInput.style.color)
    }

    // An unread offer of the last two days carries the New badge (its text read "Promo code")
    @Test
    fun newOfferCarriesTheNewBadge() {
        val now = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now())
        val offer = OfferNotificationItem(id = "o-1", title = "Summer sale", createdAt = now)
        compose.setContent {
            com.solvotia.airindia.ui.features.notification.presentation.components.NotificationOfferCard(offer, {}, offer)
        }
        compose.onNodeWithText("New").assertExists()
    }
}
