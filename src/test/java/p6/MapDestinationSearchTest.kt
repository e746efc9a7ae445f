package p6

import app.airindia.repository.AirIndiaRepository
import app.bookflight.domain.BookFlightContract
import app.flightsearch.api.FlightSearchApi
import app.flightsearch.api.FlightSearchFetcherImpl
import app.ixvaro.usecase.MapSearchUseCase
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.ixvaro.data.model.FlightSearchRequest
import com.solvotia.airindia.ui.features.ixvaro.data.model.Itinerary
import com.solvotia.airindia.ui.features.ixvaro.data.model.Preferences
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Job C7: destinations from an origin on the map, with their fares, the trip airports flagged.
class MapDestinationSearchTest {
    private fun useCase(): MapSearchUseCase {
        val api = Retrofit.Builder().baseUrl(BackendStub.start() + "api-mobile.carrier.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(FlightSearchApi::class.java)
        // The airports of the stored trips, and no extra airport data.
        val airports = Proxy.newProxyInstance(AirIndiaRepository::class.java.classLoader, arrayOf(AirIndiaRepository::class.java)) { _, m, _ ->
            when (m.name) {
                "loadTripData" -> listOf("LHR")
                "getDataForList" -> flowOf(emptyList<Any>())
                else -> throw AssertionError("not used: ${m.name}")
            }
        } as AirIndiaRepository
        val contract = Proxy.newProxyInstance(BookFlightContract::class.java.classLoader, arrayOf(BookFlightContract::class.java)) { _, m, _ ->
            throw AssertionError("not used: ${m.name}")
        } as BookFlightContract
        return MapSearchUseCase(airports, FlightSearchFetcherImpl(api), contract)
    }

    private fun request(roundTrip: Boolean, maxPrice: String = "") = FlightSearchRequest(
        "ECONOMY", Itinerary("DEL", "2027-01-04", "IN", "IN"), Preferences(roundTrip = roundTrip, maxPrice = maxPrice)
    )

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun markersCarryFaresAndTripAirportsAndHonourThePriceCap() = runBlocking {
        val oneWay = useCase().getDestinationMarkers(request(false)).last()
        assertEquals(Status.SUCCESS, oneWay.status)
        val markers = oneWay.data!!.associateBy { it.airportCode }
        assertEquals(setOf("BOM", "BLR", "LHR", "JFK", "SIN"), markers.keys)
        assertEquals("5200", markers.getValue("BOM").price)
        assertTrue(markers.getValue("LHR").isFavourite && !markers.getValue("BOM").isFavourite)
        assertEquals(51.47, markers.getValue("LHR").latitude!!, 0.01)

        val capped = useCase().getDestinationMarkers(request(true, "12000")).last().data!!
        assertEquals(listOf("BOM"), capped.map { it.airportCode })
        assertEquals("2027-01-11", capped.single().arrivalDate)
    }
}
