package booking.mytrip

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.viewmodel.MyTripViewModel
import app.util.TripStatus
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Over the trip store: the stored trips the data migration fetches again (getPastTripsPnrAndLastName) come with the last name their booking is found by. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class MigrationTripPairsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun storedTripIsFoundAgainByItsMigrationPair() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        PreferenceStore(app).fcmToken = "" // no push token: the trip stays unregistered, one the migration fetches again
        val component = app.generatedComponent() as AppComponent
        val useCase = (ViewModelProviderModule(component, null, SavedStateHandle()).myTripProvider.get() as MyTripViewModel).myTripUseCase
        useCase.retrieveTripDetails("PST456", null, "Khan", null, null)

        val pair = useCase.getPastTripsPnrAndLastName().single { it.first == "PST456" }
        // as the migration sends it
        var found: TripsData? = null
        useCase.retrieveTripDetails(pair.first.uppercase(), null, pair.second.uppercase(), { found = it }, null)
        assertTrue(pair.toString(), found?.status == TripStatus.SUCCESS || found?.status == TripStatus.ACTIVE)
    }
}
