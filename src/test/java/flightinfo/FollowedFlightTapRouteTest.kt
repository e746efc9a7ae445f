package flightinfo

import analytics.AnalyticsRouteTest
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.consent.BannerEventListener
import backend.BackendStub
import com.adobe.marketing.mobile.MobileCore
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Destination
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Origin
import flightstatus.screen.FollowedFlights
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.idleUntil

// A tap on a card of the Followed tab is reported as a followed-flight click (with the user's
// analytics consent) before the flight opens; the tab's card never handed its tap to the tracker
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class FollowedFlightTapRouteTest {
    @get:Rule
    val compose = createComposeRule()

    @After
    fun stop() = BackendStub.stop()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aFollowedFlightTapIsTrackedThenOpensTheFlight() {
        BackendStub.start()
        MobileCore.registerExtensions(listOf(AnalyticsRouteTest.Hub::class.java), null)
        val context = ApplicationProvider.getApplicationContext<AIApplication>()
        OTPublishersHeadlessSDK(context).updatePurposeConsent("C0002", true)
        BannerEventListener(context).onBannerClickedAcceptAll()
        val leg = Flight(flightNumber = "865", flightState = "SCHEDULED",
            origin = Origin(airportCode = "DEL", airportCity = "DEL city", departureLocalTime = "2026-12-16T06:00:00"),
            destination = Destination(airportCode = "BOM", airportCity = "BOM city", arrivalLocalTime = "2026-12-16T08:00:00"))
        val opened = mutableListOf<FlightStatusRequest>()
        compose.setContent {
            FollowedFlights(followedFlights = listOf(FlightData(flightNumber = "865", flights = listOf(leg))),
                onCardClick = { opened += it }, refreshFollowFlights = {})
        }
        compose.onNodeWithText("DEL city").performClick()
        val clicked = {
            AnalyticsRouteTest.heard.toList().mapNotNull { it.eventData?.get("xdm") as? Map<String, Any?> }
                .map { (it["web"] as? Map<String, Any?>)?.get("webInteraction") as? Map<String, Any?> }
                .filter { it?.get("name") == "Followed Flight-Travel Route" }
        }
        idleUntil { clicked().isNotEmpty() }
        assertEquals(1, clicked().size)
        assertEquals("865", opened.single().flights!!.single().flightNumber)
    }
}
