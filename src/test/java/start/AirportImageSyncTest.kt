package start

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.modules.BackendUrl
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// An airport's image with the image query failing (back end unreachable): the stored image,
// or none when none is stored (the trip, boarding-pass, lounge and followed-flight cards ask for it)
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class AirportImageSyncTest {
    @After
    fun clear() { System.clearProperty(BackendUrl.PROPERTY) }

    @Test
    fun failedImageQueryGivesTheStoredImageOrNone() = runBlocking {
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:1/")
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val appUseCase = component.appUseCase.get()
        component.airportDao.get().updateAll(arrayListOf(AirportDetails(airportCode = "BOM", landscapeImgUrl = "https://img.example/bom.jpg")))

        assertEquals("https://img.example/bom.jpg", appUseCase.getLandScapeImageFromAirportCode("BOM"))
        assertNull(appUseCase.getLandScapeImageFromAirportCode("DEL"))
    }
}
