package home

import app.datastore.PreferenceStore
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.ExtensionApi
import com.adobe.marketing.mobile.MobileCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

// On the first start that reaches Home, the device is registered with the campaign
// service; the registration names the user by the stored e-mail address, not by an API key.
class CampaignRegistrationRouteTest : WebPageRoutes() {
    class CampaignListener(api: ExtensionApi) : Extension(api) {
        override fun getName() = "test.campaign.listener"
        override fun onRegistered() {
            api.registerEventListener("com.adobe.eventType.campaign", "com.adobe.eventSource.requestContent") { heard += it }
        }
    }

    companion object {
        val heard = mutableListOf<Event>()
    }

    private val store = PreferenceStore(ApplicationProvider.getApplicationContext<android.app.Application>())

    @After
    fun forget() {
        store.setEmailId(null)
        heard.clear()
    }

    @Test
    fun homeRegistersTheDeviceUnderTheUsersEmail() {
        store.setEmailId("asha@example.com")
        MobileCore.registerExtensions(listOf(CampaignListener::class.java), null)
        launch()
        openHome()
        val registration = { heard.firstOrNull { it.eventData?.get("registerdevice") == true } }
        idleUntil { registration() != null }
        assertEquals("asha@example.com", registration()?.eventData?.get("userkey"))
    }
}
