package com.solvotia.airindia.ui

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * Result of AppsFlyer's start request, made once from AIApplication.onCreate. Only logged: a
 * failed start leaves attribution off for this launch.
 */
class AppsFlyerStartListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.d("AppsFlyer", "Launch sent successfully")
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        Log.d("AppsFlyer", "Launch failed to be sent: $errorCode $errorDesc")
    }
}
