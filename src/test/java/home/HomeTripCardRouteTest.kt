package home

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData
import com.solvotia.airindia.ui.features.home.data.local.MandapaBoundStatus
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's next-trip card for the stand-in's trip ABC123, whose domestic DEL-BOM flight leaves in three hours: check-in is open until an hour before departure, and the flight status can be followed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class HomeTripCardRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun nextTripCardOpensCheckInAndFlightStatus() = runBlocking {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        component.airportDao.get().updateAll(arrayListOf(AirportDetails("Delhi", "DEL", "IN", "India"), AirportDetails("Mumbai", "BOM", "IN", "India")))
        component.myTripUseCaseProvider.get().retrieveTripDetails("abc123", null, "Sharma", null, null)

        val card = component.contextualCardUseCase.get().generateDestinationsData()!!.myTripMandapaCardData!!
        assertEquals("ABC123", card.referenceNo)
        assertEquals(MyTripMandapaCardData.MandapaCheckInData("ABC123", "SHARMA"), card.checkInData)
        assertEquals("AI665" to "DEL", card.flightStatusData?.data?.let { "AI" + it.flightNumber to it.origin })
        // A domestic flight's check-in closes an hour before departure, so about two hours are left
        val status = card.contextualText as MandapaBoundStatus.CheckInEndsIn
        assertTrue(status.remainingTime, status.remainingTime.startsWith("1 hr") || status.remainingTime.startsWith("2 hr"))
    }

    /** BPS321 (Iyer) is checked in, five hours out: the card offers the boarding pass instead of check-in. */
    @Test
    fun checkedInTripCardOffersTheBoardingPass() = runBlocking {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        component.airportDao.get().updateAll(arrayListOf(AirportDetails("Delhi", "DEL", "IN", "India"), AirportDetails("Mumbai", "BOM", "IN", "India")))
        component.myTripUseCaseProvider.get().retrieveTripDetails("BPS321", null, "Iyer", null, null)

        val card = component.contextualCardUseCase.get().generateDestinationsData()!!.myTripMandapaCardData!!
        assertEquals("BPS321", card.referenceNo)
        assertEquals(null, card.checkInData)
        assertEquals("887", card.boardingPassData?.leg?.flightNumber)
        assertTrue(card.contextualText.toString(), card.contextualText is MandapaBoundStatus.BoardingExpectedToStartAt)
    }
}
