/*
 * Configures and starts the OneTrust headless SDK from JSON strings. The cache JSON becomes UX
 * parameters, and optional offline data is wrapped under an "otData" key. Offline data is set
 * twice, first with the wrapped object and then with the raw UX JSON. startSDK is then called with
 * the id, country code and language code, and OneTrustCallback receives the outcome.
 */
package app.consent

import android.content.Context
import android.text.TextUtils
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONObject

fun initializeAndLoadOneTrustUI(
    cacheDataJson: String,
    context: Context,
    otDataJson: String,
    ottrustId: String,
    countryCode: String,
    languageCode: String,
) {
    // This throws JSONException if cacheDataJson is not valid JSON, before any SDK call is made.
    val uxJson = JSONObject(cacheDataJson)

    val oTUXParams = OTUXParams.OTUXParamsBuilder.newInstance()
        .setUXParams(uxJson)
        .build()

    val sdk = OTPublishersHeadlessSDK(context)

    val offlineJsonObject = JSONObject()
    // An empty otDataJson is skipped, leaving the object without an "otData" key; non-empty text
    // that is not valid JSON throws here.
    if (!TextUtils.isEmpty(otDataJson)) {
        offlineJsonObject.put("otData", JSONObject(otDataJson))
    }
    sdk.setOTOfflineData(offlineJsonObject)
    sdk.setOTOfflineData(uxJson)

    val oTSdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
        .setOTUXParams(oTUXParams)
        .build()

    val callback = OneTrustCallback()

    // Starting is the last step, so both offline data calls and the UX parameters are already
    // applied when it runs.
    sdk.startSDK(
        ottrustId,
        countryCode,
        languageCode,
        oTSdkParams,
        false,
        callback,
    )
}

class OneTrustCallback : OTCallback {
    override fun onFailure(otErrorResponse: OTResponse) {
        otErrorResponse.responseCode
        otErrorResponse.responseMessage
    }

    override fun onSuccess(otSuccessResponse: OTResponse) {
        otSuccessResponse.responseData
    }
}
