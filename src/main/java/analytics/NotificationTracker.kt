package analytics

import com.adobe.marketing.mobile.services.Log as Log2
import com.adobe.marketing.mobile.Event as C_2
import com.adobe.marketing.mobile.MobileCore as T_2

/**
 * Tracker de eventos de notificaciones push para Adobe Campaign Classic.
 * Proporciona métodos para trackear la recepción de notificaciones.
 */
object NotificationTracker {
    /**
     * Trackea la recepción de una notificación push.
     */
    fun trackNotificationReceive(payloadData: Map<String, Any?>) {
        // An empty payload sends nothing. Otherwise trackInfo always holds both keys, with null
        // values where the payload lacks them.
        if (payloadData.isNotEmpty()) {
            val trackInfo = HashMap<String, Any?>()
            trackInfo["_mId"] = payloadData["_mId"]
            trackInfo["_dId"] = payloadData["_dId"]

            trackNotification(trackInfo)
        }
    }

    /**
     * Método interno para enviar el evento de recepción de notificación a Adobe Campaign Classic.
     */
    private fun trackNotification(
        trackInfo: Map<String, Any?>
    ) {
        // Reached from trackNotificationReceive, trackInfo always has two keys, so this branch
        // only logs for direct calls with an empty map.
        if (trackInfo.isEmpty()) {
            Log2.warning("PrivaVanExtension", "PrivaVan",
                "Failed to track notification" +
                        " receive for PrivaVan (%s)", "The provided trackInfo map is null or empty")
            return
        }

        val data = HashMap<String, Any?>().apply {
            put("trackreceive", true)
            put("trackinfo", trackInfo)
        }

        // The name, type and source strings identify the event as a campaign request content
        // event.
        val eventBuilder = C_2.Builder(
            "PrivaVan Track Notification Receive",
            "com.adobe.eventType.campaign",
            "com.adobe.eventSource.requestContent",
            null
        )
        eventBuilder.setEventData(data)

        T_2.dispatchEvent(eventBuilder.build())
    }
}
