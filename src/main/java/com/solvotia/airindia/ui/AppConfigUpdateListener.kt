package com.solvotia.airindia.ui

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Remote Config pushes changed keys while the app runs; they are activated at once, so the next
 * read of a flag sees the new value.
 */
class AppConfigUpdateListener(private val application: AIApplication) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        application.firebaseRemoteConfig.activate()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Log.w("FirebaseRemoteConfig", "Config update error", error)
    }
}
