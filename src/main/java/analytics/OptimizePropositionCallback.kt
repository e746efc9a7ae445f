package analytics

import app.home.mandapa.PromotionJsonCallback
import com.adobe.marketing.mobile.optimize.m_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Callback para recibir propositions de Adobe Optimize y delegar su contenido JSON al handler de promociones.
 * Implementa la interfaz de callback del SDK de Adobe.
 */
class OptimizePropositionCallback(
    val onPropositionUpdateCallBack: PromotionJsonCallback
) : com.adobe.marketing.mobile.a_2 {

    /**
     * Recibe el mapa de propositions y delega el contenido del primer offer, parseado como JSON, al handler de promociones.
     * @param anyMap Mapa de propositions recibido desde el SDK de Optimize.
     */
    override fun call(anyMap: Any?) {
        // Does nothing unless the SDK passes a non-empty map. Only the first configured
        // proposition key is read; other keys in the map are ignored.
        if (anyMap is Map<*, *> && !anyMap.isNullOrEmpty()) {
            val keys = AnalyticsPayloads.propositionKeys
            if (keys.isNotEmpty()) {
                val payload =
                    anyMap.get(keys[0]) as m_2?

                if (payload?.b?.isNotEmpty() == true) {
                    // Only the first offer of the proposition is forwarded; any further offers are
                    // dropped.
                    val content = payload.b[0]
                    val data = content.h

                    try {
                        // The handler always gets exactly one non-null argument: the parsed
                        // object, or the JSONException when the content is not valid JSON.
                        val ob = JSONObject(data.toString())
                        onPropositionUpdateCallBack(ob, null)
                    } catch (e: JSONException) {
                        onPropositionUpdateCallBack(null, e)
                    }
                }
            }
        }

    }
}
