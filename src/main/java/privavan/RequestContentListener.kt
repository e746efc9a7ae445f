package privavan

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.ExtensionEventListener
import com.adobe.marketing.mobile.privavan.internal.PrivaVanExtension

/**
 * Campaign request listener (kind 0): a "trackreceive" event sends track tag 1 and a
 * "trackclick" event sends tag 2.
 */
class RequestContentListener(
    val extension: Extension,
    val kind: Int,
) : ExtensionEventListener {
    override fun hear(event: Event) {
        val cls = extension as PrivaVanExtension
        val data = event.eventData ?: return
        when {
            data["trackreceive"] == true -> cls.sendTrackRequest(event, "1")
            data["trackclick"] == true -> cls.sendTrackRequest(event, "2")
        }
    }
}
