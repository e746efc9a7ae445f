package start

import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.pushNotification.PushNotificationService
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

// A new push token is registered with the back end when the app next resumes, once; the store then asks for no more registrations.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceRegistrationRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private val store get() = PreferenceStore(ApplicationProvider.getApplicationContext<AIApplication>())

    // The preference store outlives the test's application in this JVM
    @After
    fun restore() = store.run {
        fcmToken = ""
        registerDeviceApiCallRequired = true
    }

    private fun idle() = idleMainLooper(20, 20)

    private fun registrations() = BackendStub.requests().count { "register-device" in it && "register-device-trip" !in it }

    @Test
    fun newPushTokenIsRegisteredOnResume() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertEquals("no token yet, no registration", 0, registrations())

        Robolectric.buildService(PushNotificationService::class.java).create().get().onNewToken("fcm-l6")
        idleUntil(10_000) { store.fcmToken == "fcm-l6" }
        activity.pause().resume()
        idleUntil(10_000) { !store.registerDeviceApiCallRequired }
        assertFalse(store.registerDeviceApiCallRequired)
        assertEquals(1, registrations())

        // Registered: the next resume sends nothing
        activity.pause().resume()
        idle()
        assertEquals(1, registrations())
    }
}
