/*
 * Handles an event by either publishing identity state or forwarding a privacy status, with
 * disposePending choosing which and fixing the cast of extension. With 0, the IdentityExtension's
 * p() data is published through a.c only when the event asks for it; with any other value, the
 * SignalExtension's b receives the privacy status parsed from the event itself.
 */
package app.signal

import app.date.EventDataExtractor
import app.io.AppServiceLocator
import com.adobe.marketing.mobile.Event as C_2
import com.adobe.marketing.mobile.MobilePrivacyStatus as U_2
import com.adobe.marketing.mobile.H_2
import com.adobe.marketing.mobile.ExtensionEventListener as J_2
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension

public class SharedStateHandler(
    public val extension: H_2,
    public val disposePending: Int
) : J_2 {
    public final override fun a(event: C_2) {
        // 0: the extension is an IdentityExtension, any other value: a SignalExtension
        when (this.disposePending) {
            0 -> {
                var captchaCookie = this.extension as IdentityExtension
                val eventData = event.e
                // Null event data counts as false, so the handler returns without publishing.
                val d = if (eventData != null) EventDataExtractor.getBoolean("updatesharedstate", eventData) else false
                if (!d) {
                    return
                }
                val data = captchaCookie.p()
                captchaCookie.a.c(event, data)
            }
            else -> {
                var captchaCookie = this.extension as SignalExtension
                // A missing or unparsable global.privacy becomes UNKNOWN, and b.d receives the
                // value even for OPT_OUT, which adds only a logger lookup.
                var captchaPreference: U_2 = try {
                    val dataLogger = EventDataExtractor.getString("global.privacy", event.e)
                    U_2.f(dataLogger)
                } catch (e: Exception) {
                    U_2.UNKNOWN
                }

                val captchaTokenSyncService = captchaCookie.b
                captchaTokenSyncService.d(captchaPreference)
                if (U_2.OPT_OUT == captchaPreference) {
                    AppServiceLocator.ServiceRegistry.appContext.logger
                }
            }
        }
    }
}
