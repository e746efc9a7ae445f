package p6

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.checkin.CheckInRepository
import app.checkin2.CheckInUseCase
import app.datastore.PreferenceStore
import app.util.TripStatus
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import mytrip.MyTripUseCaseProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job E1: the web check-in page reports the checked-in travellers; the trip is then fetched and
// stored, and a malformed or repeated event is refused.
@RunWith(RobolectricTestRunner::class)
class WebCheckInEventTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    @Test
    fun checkedInTravellerEventLoadsTheTrip() = runBlocking {
        val looked = mutableListOf<Any?>()
        val trips = fake<MyTripUseCaseProvider> { name, args ->
            if (name != "retrieveTripDetails") throw AssertionError(name)
            looked.addAll(listOf(args[0], args[2]))
            @Suppress("UNCHECKED_CAST")
            (args[3] as (TripsData) -> Unit)(TripsData(pnr = args[0] as String, status = TripStatus.ACTIVE))
            Unit
        }
        val useCase = CheckInUseCase(
            fake<AirIndiaRepository> { n, _ -> throw AssertionError(n) }, PreferenceStore(context),
            fake<CheckInRepository> { n, _ -> throw AssertionError(n) },
            fake<LoyaltyUseCaseProvider> { n, _ -> if (n == "isUserLoggedIn") false else throw AssertionError(n) },
            Provider { trips }
        )
        val loaded = mutableListOf<String?>()
        val errors = mutableListOf<String>()
        val event = """{"action":"CHECKED_IN_TRAVELER_LIST","data":{"checkedInTravelerList":[{"orderId":"ABC123","lastName":"SHARMA"}]}}"""
        useCase.handleWebCheckInEvent(event, {}, { loaded += it.pnr }, { errors += it })
        useCase.handleWebCheckInEvent("""{"action":"OTHER"}""", {}, { loaded += it.pnr }, { errors += it })

        assertEquals(listOf<Any?>("ABC123", "SHARMA"), looked)
        assertEquals(listOf<String?>("ABC123"), loaded)
        assertEquals(listOf("Invalid CheckIn Event"), errors)
    }
}
