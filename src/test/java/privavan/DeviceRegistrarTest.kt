package privavan

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.ExtensionApi
import com.adobe.marketing.mobile.ExtensionEventListener
import com.adobe.marketing.mobile.SharedStateResolution
import com.adobe.marketing.mobile.SharedStateResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceRegistrarTest {
    private val dispatched = mutableListOf<Event>()
    private val api = object : ExtensionApi() {
        override fun registerEventListener(type: String, source: String, listener: ExtensionEventListener) {}
        override fun dispatch(event: Event) { dispatched += event }
        override fun createSharedState(state: MutableMap<String, Any>, event: Event?) {}
        override fun getSharedState(name: String, event: Event?, barrier: Boolean, resolution: SharedStateResolution): SharedStateResult? = null
        override fun startEvents() {}
        override fun stopEvents() {}
    }

    @Test
    fun blankTokenRemovesTheStoredHashAndStatusIsDispatched() {
        val registrar = DeviceRegistrar(api)
        registrar.storeTokenHash("abc")
        assertEquals("abc", registrar.dataStore?.get("ADOBEMOBILE_STOREDDEFAULTS_TOKENHASH"))
        registrar.storeTokenHash("  ")
        assertNull(registrar.dataStore?.get("ADOBEMOBILE_STOREDDEFAULTS_TOKENHASH"))

        registrar.sendRegistrationStatus(true)
        assertEquals(true, dispatched.single().eventData["registrationstatus"])
    }
}
