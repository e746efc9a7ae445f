/*
 * Reacts to an event in one of two ways chosen by disposePending, which is fixed at construction
 * and decides the cast of extension, so the caller must pair the value with the matching extension
 * type or the cast fails. With 0 it resets the IdentityExtension's fields and two stored keys
 * unless its m equals OPT_OUT, then publishes p() through a.c when m(event, false) returns true.
 * With any other value it reads the SignalExtension's configuration shared state, stops on an
 * OPT_OUT privacy status, and dispatches on the triggered consequence type: "url" opens a link,
 * "pii" and "pb" build a JSON template request for b.e, and any other type does nothing.
 */
package app.signal

import app.date.EventDataExtractor
import app.io.AppServiceLocator
import app.io.StorageEditor
import app.io.JsonPayload
import drarador.UrlValidator
import com.adobe.marketing.mobile.Event as C_2
import com.adobe.marketing.mobile.MobilePrivacyStatus as U_2
import com.adobe.marketing.mobile.H_2
import com.adobe.marketing.mobile.ExtensionEventListener as J_2
import com.adobe.marketing.mobile.SharedStateResolution as a0_2
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import org.json.JSONObject
import rc.ColorMath

public class IdentityUpdateHandler(
    public val extension: H_2,
    public val disposePending: Int
) : J_2 {
    public override fun a(event: C_2) {
        val optOut = U_2.OPT_OUT

        // 0: the extension is an IdentityExtension, any other value: a SignalExtension
        when (this.disposePending) {
            0 -> {
                var captchaCookie = this.extension as IdentityExtension
                // When m already equals OPT_OUT, nothing is cleared or published; only the logger
                // is fetched.
                if (captchaCookie.m == optOut) {
                    AppServiceLocator.ServiceRegistry.appContext.logger
                } else {
                    // The six fields are set to null before r() and m(event, false) run, so any
                    // read of them by those calls sees null.
                    captchaCookie.e = null
                    captchaCookie.f = null
                    captchaCookie.h = null
                    captchaCookie.i = null
                    captchaCookie.l = null
                    captchaCookie.g = null
                    val storage = captchaCookie.d
                    // d may be null, in which case the two stored keys stay as they are and the
                    // reset still continues.
                    if (storage != null) {
                        val e = storage as StorageEditor
                        e.remove("ADOBEMOBILE_AID_SYNCED")
                        e.remove("ADOBEMOBILE_PUSH_ENABLED")
                    }
                    captchaCookie.r()
                    // Only a true result from m leads to publishing the data from p() together
                    // with this event through a.c.
                    val length = captchaCookie.m(event, false)
                    if (length) {
                        val data = captchaCookie.p()
                        captchaCookie.a.c(event, data)
                    }
                }
            }
            else -> {
                var captchaCookie = this.extension as SignalExtension
                var data = a0_2.ANY
                var sharedState = captchaCookie.a
                // The configuration state is looked up with ANY resolution; a null result or a
                // null b ends the handler without any action.
                val res = sharedState.g("com.adobe.module.configuration", event, false, data)
                if (res != null) {
                    var dataConfig = res.b
                    if (dataConfig != null) {
                        var privacyStatus: Any?
                        try {
                            // Any exception while reading or parsing global.privacy yields
                            // UNKNOWN, so only an explicit OPT_OUT stops the handler here.
                            privacyStatus = U_2.f(EventDataExtractor.getString("global.privacy", dataConfig))
                        } catch (e: Exception) {
                            privacyStatus = U_2.UNKNOWN
                        }
                        if (optOut == privacyStatus) {
                            return
                        }
                        val eventData = event.e
                        // The type comes from the triggeredconsequence entry of the event data;
                        // null event data gives a null type, which passes both inequality tests,
                        // fails the "url" test and ends at the return below.
                        var eventType = EventDataExtractor.optString("type", null, if (eventData != null) EventDataExtractor.optTypedValue(Any::class.java, eventData, "triggeredconsequence", null) else null)
                        // The type is read again before each test: "pii" or "pb" skips ahead to
                        // the template path, "url" opens a link, and anything else returns.
                        if (eventType != "pii") {
                            val eventData2 = event.e
                            var eventType2 = EventDataExtractor.optString("type", null, if (eventData2 != null) EventDataExtractor.optTypedValue(Any::class.java, eventData2, "triggeredconsequence", null) else null)
                            if (eventType2 != "pb") {
                                val eventData3 = event.e
                                var eventType3 = EventDataExtractor.optString("type", null, if (eventData3 != null) EventDataExtractor.optTypedValue(Any::class.java, eventData3, "triggeredconsequence", null) else null)
                                if (eventType3 == "url") {
                                    val captchaPreference = EventDataExtractor.optString("url", null, ColorMath.consequenceDetail(event))
                                    // A url consequence without a url detail ends here without
                                    // opening anything.
                                    if (captchaPreference == null) {
                                        AppServiceLocator.ServiceRegistry.appContext.logger
                                        return
                                    }
                                    var streamState = AppServiceLocator.ServiceRegistry.appContext
                                    var streamUrl = streamState.logger
                                    // After opening, control reaches the return below, so url
                                    // events never enter the template path.
                                    streamState.urlLauncher.open(captchaPreference)
                                }
                                return
                            }
                        }
                        var eventData9 = ColorMath.consequenceDetail(event)
                        var captchaPreference2 = EventDataExtractor.optString("templateurl", null, eventData9)
                        if (captchaPreference2 == null) {
                            AppServiceLocator.ServiceRegistry.appContext.logger
                        } else {
                            // templateurl must pass UrlValidator.isValid; a missing or rejected
                            // value ends processing without sending a request.
                            var regexResult = UrlValidator.isValid(captchaPreference2)
                            if (!regexResult) {
                                AppServiceLocator.ServiceRegistry.appContext.logger
                            } else {
                                val eventData4 = event.e
                                var eventType4 = EventDataExtractor.optString("type", null, if (eventData4 != null) EventDataExtractor.optTypedValue(Any::class.java, eventData4, "triggeredconsequence", null) else null)
                                if (eventType4 == "pii" && !captchaPreference2.startsWith("https")) {
                                    AppServiceLocator.ServiceRegistry.appContext.logger
                                } else {
                                    var eventDataTemplateBody = ColorMath.consequenceDetail(event)
                                    // Missing fields get defaults, so a detail holding only
                                    // templateurl encodes as url plus body "", contentType "" and
                                    // timeout 0.
                                    var templateBody = EventDataExtractor.optString("templatebody", null, eventDataTemplateBody) ?: ""
                                    var eventDataContentType = ColorMath.consequenceDetail(event)
                                    var contentType = EventDataExtractor.optString("contenttype", "", eventDataContentType)
                                    var eventDataTimeout = ColorMath.consequenceDetail(event)
                                    var timeout = EventDataExtractor.optInt(0, "timeout", eventDataTimeout)
                                    var templateData = mapOf("url" to captchaPreference2, "body" to templateBody, "contentType" to contentType, "timeout" to java.lang.Integer.valueOf(timeout))
                                    var encodedTemplateData: String
                                    try {
                                        // If encoding throws, the empty string is still wrapped
                                        // and handed to b.e.
                                        encodedTemplateData = JSONObject(templateData).toString()
                                    } catch (e: Exception) {
                                        encodedTemplateData = ""
                                    }
                                    var dataWrapper = JsonPayload(encodedTemplateData)
                                    captchaCookie.b.e(dataWrapper)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
