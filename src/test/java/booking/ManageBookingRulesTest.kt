package booking

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.util.TripStatus
import com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import lookup.TripLookupResult
import mytrip.MyTripUseCaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// Manage booking takes a PNR or ticket number and a last name, looks the booking up and
// says whether it can be managed.
@RunWith(RobolectricTestRunner::class)
class ManageBookingRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val lookups = mutableListOf<List<Any?>>()

    private fun viewModel(status: TripStatus) = ManageBookingViewModel(
        Proxy.newProxyInstance(MyTripUseCaseProvider::class.java.classLoader, arrayOf(MyTripUseCaseProvider::class.java)) { _, m, args ->
            when (m.name) {
                "getTrips" -> emptyList<TripsData>()
                "retrieveTripDetails" -> {
                    lookups.add(args.take(3))
                    @Suppress("UNCHECKED_CAST")
                    (args[3] as (TripsData) -> Unit)(TripsData(pnr = args[0] as String?, status = status))
                    Unit
                }
                "deleteTripAndDeregisterNotifications" -> Unit
                else -> throw AssertionError("not used: ${m.name}")
            }
        } as MyTripUseCaseProvider,
        PreferenceStore(context)
    )

    @Test
    fun inputRulesAndLookupResults() = runBlocking {
        val vm = viewModel(TripStatus.CANCELLED)
        ShadowLooper.idleMainLooper()
        vm.setPnrNumberState("AB12C")
        assertTrue(vm.manageBookingState.value.isPnrError)
        vm.setPnrNumberState("AB12CD")
        assertFalse(vm.manageBookingState.value.isPnrError)
        vm.setPnrNumberState("AB12CD7")  // neither a PNR nor a ticket number: not taken
        assertEquals("AB12CD", vm.manageBookingState.value.pnrOrTicketNumber)
        vm.setLastNameState("O'Neil-Smith")
        assertEquals("O'Neil-Smith", vm.manageBookingState.value.lastName)
        vm.setLastNameState("Sm1th")
        assertEquals("O'Neil-Smith", vm.manageBookingState.value.lastName)

        // Six characters go as the PNR, a longer number as the ticket number.
        assertEquals(TripLookupResult.CANCELLED, vm.retrieveTripDetailsAndUpdateUI("AB12CD", "RAO"))
        assertEquals(TripLookupResult.GROUP_PNR, viewModel(TripStatus.GROUP_PNR).retrieveTripDetailsAndUpdateUI("0982400000022", "RAO"))
        assertEquals(listOf("AB12CD", null, "RAO"), lookups[0])
        assertEquals(listOf(null, "0982400000022", "RAO"), lookups[1])
    }
}
