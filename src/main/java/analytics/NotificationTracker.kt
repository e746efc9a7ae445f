package analytics

import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore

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
            Log.warning("PrivaVanExtension", "PrivaVan",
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
        val eventBuilder = Event.Builder(
            "PrivaVan Track Notification Receive",
            "com.adobe.eventType.campaign",
            "com.adobe.eventSource.requestContent",
            null
        )
        eventBuilder.setEventData(data)

        MobileCore.dispatchEvent(eventBuilder.build())
    }
}
