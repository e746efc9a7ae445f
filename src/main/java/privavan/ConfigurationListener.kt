/*
 * Handles configuration events in one of two ways, chosen by kind. With kind 0 it reads the
 * privacy setting from the configuration shared state for the event, and on opt-out it clears the
 * stored token hash through the registration manager. Any other kind passes the event to the
 * Identity extension.
 */
package privavan

import app.date.EventDataExtractor
import app.date.ServiceException
import app.io.AppServiceLocator
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.ExtensionEventListener
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.SharedStateResolution
import com.adobe.marketing.mobile.privavan.internal.PrivaVanExtension
import com.adobe.marketing.mobile.identity.IdentityExtension

// Event listener for the Campaign Classic extension (kind 0) and the Identity extension
class ConfigurationListener(
    val extension: Extension,
    val kind: Int,
) : ExtensionEventListener {
    override fun hear(event: Event) {
        when (kind) {
            0 -> {
                // kind must match the extension's actual type, because the as cast throws
                // ClassCastException otherwise.
                val cls = extension as PrivaVanExtension
                val state = cls.extensionApi
                    .getSharedState("com.adobe.module.configuration", event, false, SharedStateResolution.ANY)
                val data = state?.value

                // A ServiceException while extracting global.privacy falls back to UNKNOWN, which
                // never clears the hash.
                val privacy = try {
                    MobilePrivacyStatus.fromString(EventDataExtractor.extract("global.privacy", data))
                } catch (e: ServiceException) {
                    MobilePrivacyStatus.UNKNOWN
                }
                if (privacy == MobilePrivacyStatus.OPT_OUT) {
                    AppServiceLocator.appContext.logger
                    cls.registrationManager.storeTokenHash(null)
                }
            }
            else -> (extension as IdentityExtension).handleConfigurationResponse(event)
        }
    }
}
