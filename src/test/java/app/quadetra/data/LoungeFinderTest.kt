package app.quadetra.data

import app.quadetra.api.LoungeApi
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.remote.Status
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import lounge.LoungeRecentAirportDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

// Job I1: find an airport's lounges by city, then open its lounge details.
class LoungeFinderTest {
    private fun repository(): QuadeTraRepositoryImpl {
        val api = Retrofit.Builder().baseUrl(BackendStub.start() + "api-mobile.carrier.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(LoungeApi::class.java)
        val dao = Proxy.newProxyInstance(LoungeRecentAirportDao::class.java.classLoader, arrayOf(LoungeRecentAirportDao::class.java)) { _, m, _ ->
            throw AssertionError("not used: ${m.name}")
        } as LoungeRecentAirportDao
        return QuadeTraRepositoryImpl(api, dao)
    }

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun searchByCityThenLoungeDetails() = runBlocking {
        val repository = repository()
        val found = repository.searchLoungeAirports("london").toList().last()
        assertEquals(Status.SUCCESS, found.status)
        val airport = found.data!!.responsePayload!!.data!!.single()!!
        assertEquals("LHR", airport.airportCode)

        val details = repository.getLoungeDetails(airport.airportCode!!).toList().last()
        val lounges = details.data!!.responsePayload!!.loungeDetails!!
        assertEquals("LHR", details.data!!.responsePayload!!.airportCode)
        assertTrue(lounges.isNotEmpty() && lounges.all { !it.loungeFacilities.isNullOrEmpty() })
    }
}
