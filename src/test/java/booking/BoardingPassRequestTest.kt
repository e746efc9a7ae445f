package booking

import android.app.Application
import app.boardingpass.dao.BoardingPassDao
import app.boardingpass.data.BoardingPassRepositoryImpl
import app.boardingpass2.BoardingPassApi
import app.boardingpass2.WalletPassApi
import app.trip.dao.TripLegsQueryDao
import backend.BackendStub
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The boarding pass of a flight within the check-in window comes with one barcode
// per traveller; a flight outside the window has none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoardingPassRequestTest {
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> throw AssertionError("not used: ${m.name}") })

    private fun repository(): BoardingPassRepositoryImpl {
        val retrofit = Retrofit.Builder().baseUrl(BackendStub.start() + "api-mobile.carrier.example/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        return BoardingPassRepositoryImpl(
            unused(BoardingPassDao::class.java), unused(TripLegsQueryDao::class.java),
            retrofit.create(BoardingPassApi::class.java), retrofit.create(WalletPassApi::class.java),
            FirebaseRemoteConfig.getInstance(),
        )
    }

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun passOfTodaysFlightHasTheTravellersBarcodeAndLaterFlightHasNone() = runBlocking {
        val repository = repository()
        // ABC123's first flight leaves in three hours, its second in six days
        val today = repository.getBoardingPass(BoardingPassRequest("ABC123-1")).first { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, today.status)
        val pass = today.data!!.responsePayload!!.single().boardingPassDataResponse!!.single().boardingPassData!!
        assertTrue(pass.barcodeStream!!, pass.barcodeStream!!.startsWith("M1SHARMA/ASHA") && pass.barcodeStream!!.contains("ABC123"))

        val later = repository.getBoardingPass(BoardingPassRequest("ABC123-2")).first { it.status != Status.LOADING }
        assertEquals(true, later.data?.hasError)
    }
}
