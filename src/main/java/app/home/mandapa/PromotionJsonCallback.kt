/*
 * Callback taking either a JSONObject or a JSONException that hands result.w0 the
 * MarketingPromotionItemsList read from the JSON, or null when only an exception arrives or
 * reading fails. When both arguments are null, nothing is passed to result.
 */
package app.home.mandapa

import kotlinx.coroutines.CompletableDeferred as t_2
import Kf.u_2
import com.solvotia.airindia.ui.features.splash.core.models.MarketingPromotionItemsList
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson as i_2

class PromotionJsonCallback(deferred: u_2<MarketingPromotionItemsList>) : (JSONObject?, JSONException?) -> Unit {
    val result: t_2<MarketingPromotionItemsList> = deferred

    override fun invoke(json: JSONObject?, exception: JSONException?) {
        if (json == null && exception != null) {
            result.w0(null)
        } else if (json != null) {
            val parser = i_2()
            // Any exception from parser.c or from the cast is caught, so a malformed item yields
            // null rather than an error.
            try {
                val promotionItem = parser.c(MarketingPromotionItemsList::class.java, json.toString()) as MarketingPromotionItemsList?
                result.w0(promotionItem)
            } catch (e: Exception) {
                result.w0(null)
            }
        }
    }
}
