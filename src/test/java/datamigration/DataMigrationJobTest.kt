package datamigration

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import boardingpass.data.BoardingPassDataSource
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel.DataMigrationViewModel
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flow
import mytrip.MyTripUseCaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After an upgrade the stored trips are fetched again; the migration completes once every upcoming trip came back, or the retries are used up. */
@RunWith(RobolectricTestRunner::class)
class DataMigrationJobTest {
    private val refreshed = mutableListOf<List<Pair<String, String>>>()

    /** Trips: one upcoming, one past; the server answers every PNR except those in [failing]. */
    private fun trips(failing: Set<String>, stored: Boolean) = Proxy.newProxyInstance(
        MyTripUseCaseProvider::class.java.classLoader, arrayOf(MyTripUseCaseProvider::class.java)
    ) { _, m, args ->
        when (m.name) {
            "getUpcomingPnrList" -> if (stored) listOf("ab12cd" to "Rao") else emptyList()
            "getPastTripsPnrAndLastName" -> if (stored) listOf("ZX98YW" to "RAO") else emptyList()
            "refreshTrips" -> {
                @Suppress("UNCHECKED_CAST") val asked = args[0] as List<Pair<String, String>>
                refreshed += asked
                flow {
                    asked.forEach { (pnr, _) ->
                        emit(if (pnr in failing) Resource.error<TripsData?>("down", null) else Resource.success(TripsData(pnr = pnr)))
                    }
                }
            }
            else -> null
        }
    } as MyTripUseCaseProvider

    private val noPasses = Proxy.newProxyInstance(
        BoardingPassDataSource::class.java.classLoader, arrayOf(BoardingPassDataSource::class.java)
    ) { _, m, _ -> if (m.name == "getBoardingPassFields") emptyList<Pair<String, String>>() else null } as BoardingPassDataSource

    private fun migrate(failing: Set<String>, stored: Boolean = true): DataMigrationViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val viewModel = DataMigrationViewModel(trips(failing, stored), PreferenceStore(context), noPasses)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun migrationCompletesWhenEveryUpcomingTripIsFetched() {
        val state = migrate(emptySet()).uiState.value
        assertEquals(listOf("ZX98YW" to "RAO", "AB12CD" to "RAO"), refreshed.single())
        assertTrue(state.isCompleted)
        assertFalse(state.isLoading)
    }

    @Test
    fun failedUpcomingTripOffersRetriesThenTheMigrationEnds() {
        val viewModel = migrate(setOf("AB12CD"))
        assertTrue(viewModel.uiState.value.isFailed)
        assertEquals(3, viewModel.uiState.value.retryLeft)
        viewModel.retry(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("AB12CD" to "RAO"), refreshed.last())
        viewModel.retry(); shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.uiState.value.isCompleted)
        // The retries used up, the migration ends and the app goes on
        viewModel.retry(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiState.value.isCompleted)
    }

    @Test
    fun nothingStoredIsNothingToMigrate() {
        val state = migrate(emptySet(), stored = false).uiState.value
        assertTrue(refreshed.isEmpty())
        assertTrue(state.isCompleted)
    }
}
