/*
 * Reports device registration by dispatching a registration-status event through the extension API
 * and keeps a token hash in a named data store. Its services are read from AppServiceLocator when
 * the object is built, and the data store may be absent. sha256Hex turns a token into lowercase
 * hex.
 */
package privavan

import app.io.AppServiceLocator
import app.io.DataStore
import com.adobe.marketing.mobile.services.Networking
import app.io.SharedState
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.ExtensionApi
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

// Device registration manager
class DeviceRegistrar(val extensionApi: ExtensionApi) {
    val sharedState: SharedState = AppServiceLocator.appContext.sharedState
    /**
     * Null when no data store provider is available; storeTokenHash then returns without storing.
     */
    val dataStore: DataStore? = AppServiceLocator.appContext.dataStoreProvider
        ?.getStore("ADOBEMOBILE_PRIVAVAN")
    val platformServices: Networking = AppServiceLocator.appContext.platformServices

    fun sendRegistrationStatus(status: Boolean) {
        val eventBuilder = Event.Builder(
            "Device Registration Status",
            "com.adobe.eventType.campaign",
            "com.adobe.eventSource.responseContent",
            null
        )
        val data = mapOf(
            Pair("registrationstatus", status)
        )
        eventBuilder.setEventData(data)
        val event = eventBuilder.build()
        extensionApi.dispatch(event)
    }

    fun storeTokenHash(hash: String?) {
        if (dataStore == null) {
            AppServiceLocator.appContext.logger
            return
        }
        // A null or blank hash removes the stored key instead of writing an empty value.
        if (hash.isNullOrBlank()) {
            dataStore.remove("ADOBEMOBILE_STOREDDEFAULTS_TOKENHASH")
        } else {
            dataStore.set("ADOBEMOBILE_STOREDDEFAULTS_TOKENHASH", hash)
        }
    }

    companion object {
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun sha256Hex(token: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
            val bytes = token.toByteArray(Charset.forName("iso-8859-1"))
            digest.update(bytes, 0, bytes.size)
            val sb = StringBuilder()
            for (b in digest.digest()) {
                // Each of the 32 digest bytes becomes two hex digits, with negative bytes shown
                // unsigned (-1 as ff), giving 64 characters.
                sb.append(String.format("%02x", b))
            }
            return sb.toString()
        }
    }
}
