/*
 * Bootstraps the process when Android creates the application: Hilt fills the @Inject fields
 * during super.onCreate(), then onCreate runs a fixed sequence of one-time setup. It makes sure a
 * key pair exists under one alias, records first-launch and visit data in AnalyticsState's
 * preferences store, configures the Adobe mobile core and AppsFlyer, and initializes Firebase with
 * Remote Config defaults parsed from an XML resource before starting a fetch whose completion goes
 * to RootSslKeysUpdater. The same class gives WorkManager a Hilt-backed worker factory and Coil an
 * image loader, and publishes the application Resources through a static field for code that has
 * no Context.
 */
package com.solvotia.airindia.ui

import analytics.AnalyticsState
import analytics.get
import analytics.set
import android.app.Application
import app.di.AIApplicationBase
import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.request.CachePolicy
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.privavan.internal.PrivaVanExtension
import com.adobe.marketing.mobile.edge.consent.Consent
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.optimize.Optimize
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import com.appsflyer.AppsFlyerLib
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import com.google.firebase.FirebaseApp
import app.usecase2.AppUseCase
import app.usecase2.RootSslKeysUpdater
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@HiltAndroidApp
class AIApplication : AIApplicationBase(), Configuration.Provider, ImageLoaderFactory {
    /**
     * Coil calls this when it first needs its shared loader; the result keeps memory and disk
     * caching enabled and stores disk entries in an image_cache folder under the app's cache
     * directory, which the system may clear when storage runs low.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .build()
            .newBuilder()
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .build()
            }
            .build()
    }

    /**
     * Filled by Hilt during super.onCreate(); any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory : HiltWorkerFactory
    @Inject
    lateinit var firebaseRemoteConfig : FirebaseRemoteConfig

    companion object{
        /**
         * Holds the application Resources once onCreate assigns it; reading it before that throws
         * UninitializedPropertyAccessException, and nothing here reassigns it afterwards.
         */
        lateinit var resourses: Resources
    }


    /**
     * Built fresh on each read instead of being stored, so the worker factory is only touched when
     * WorkManager asks; a read before injection throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()


    @Inject
    lateinit var appUseCase: AppUseCase

    override fun onCreate() {
        super.onCreate()

        //generate key pair if not generated yet
        if (!AIUtils.isKeyPairGenerated("ai_key_alias"))
            AIUtils.createNewKeyPair("ai_key_alias")

        // Formatted as yyyyMMddHHmmss in the default locale, which gives 14 digits (4 for the
        // year, then 2 each for month, day, hour, minute and second); if formatting throws, the
        // catch yields null and the elvis turns it into an empty string, so timestamp is never
        // null.
        val timestamp = try {
            // Get the current date and time
            val currentTime = Date()
            // Create a SimpleDateFormat instance with the desired format
            val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            // Format the current date and time
            val formattedTime = formatter.format(currentTime)
            formattedTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""

        //Store if first launch
        AnalyticsState.dataStore = AnalyticsState.getValue(baseContext as Context)
        // A second Date is taken here, so startSessionTime can differ from timestamp by the time
        // elapsed between the two calls; an exception from formatting or from classifyVisit is
        // only printed, leaving visitorType unchanged.
        try {
            // Get the current date and time
            val currentTime = Date()
            // Create a SimpleDateFormat instance with the desired format
            val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            // Format the current date and time
            val startSessionTime = formatter.format(currentTime)

            val result = AnalyticsState.classifyVisit(startSessionTime)
            AnalyticsState.visitorType = result
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The flag is read with a default of false, so on a fresh install the branch runs once,
        // sets the flag and saves the timestamp above as AppOpenTime, and later launches read true
        // and skip it. If dataStore is null, the safe call yields null, which is not equal to
        // false, so nothing is written.
        if(AnalyticsState.dataStore?.get(booleanPreferencesKey("initialLaunch"), false) == false){
            AnalyticsState.dataStore?.set(booleanPreferencesKey("initialLaunch"), true)
            //store app open time for newly installed app
            AnalyticsState.dataStore?.set(stringPreferencesKey("AppOpenTime"), timestamp)
        }


        // The Adobe core needs the Application before extensions are registered and events are
        // dispatched, so this comes first among the Adobe calls.
        MobileCore.setApplication(this);

        // Edge, Consent, Optimize and Edge Identity supply their extension class through an
        // EXTENSION constant, and the rest are named by class; the callback passed to
        // registerExtensions is empty, so nothing here reacts when registration completes.
        val extensions: List<Class<out Extension>> = listOf(
            Edge.EXTENSION,
            Consent.EXTENSION,
            Optimize.EXTENSION,
            com.adobe.marketing.mobile.edge.identity.Identity.EXTENSION,
            IdentityExtension::class.java,
            AssuranceExtension::class.java,
            LifecycleExtension::class.java,
            SignalExtension::class.java,
            UserProfileExtension::class.java,
            PrivaVanExtension::class.java
        )

        // Register extensions
        MobileCore.registerExtensions(extensions) { }



        // The event's type and source mark it as a configuration request, and its data carries the
        // app id under the config.appId key.
        val configMap: MutableMap<String, String> = HashMap()
        configMap["config.appId"] = "YOUR_ADOBE_APP_ID"

        val updateConfigEvent: Event = Event.Builder(
            "Configure with AppID",
            "com.adobe.eventType.configuration", "com.adobe.eventSource.requestContent")
            .setEventData(configMap)
            .build()
        MobileCore.dispatchEvent(updateConfigEvent)



        // AppsFlyer Initialization
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        // init must run before start; the outcome of starting is reported to
        // AppsFlyerStartListener.
        AppsFlyerLib.getInstance().start(this, "", AppsFlyerStartListener())




        // Set before FirebaseApp.initializeApp and the remote-config setup below.
        resourses = resources
        FirebaseApp.initializeApp(this)
        //remote config

        val options = remoteConfigSettings { }

        // An empty settings block leaves the fetch interval and timeout at the library defaults.
        firebaseRemoteConfig.apply {
            setConfigSettingsAsync(options)

            // Try to set default values from resources
            val defaultConfig: MutableMap<String, Any> = HashMap()
            // Walks the compiled remote_config_defaults resource as a pull-parser event stream,
            // expecting entry elements that each hold one key and one value; only
            // XmlPullParserException and IOException are caught here, so any other exception
            // propagates out of onCreate.
            try {
                val resources = applicationContext.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val parser = resources.getXml(R.xml.remote_config_defaults)
                    try {
                    var key: String? = null
                    var value: String? = null
                    var currentTag: String? = null
                    var eventType = parser.eventType
                    // For <entry><key>k</key><value>v</value></entry>, START_TAG key sets
                    // currentTag, TEXT stores k, END_TAG key clears currentTag, the value element
                    // does the same for v, and END_TAG entry puts k mapped to v into
                    // defaultConfig.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        when (eventType) {
                            XmlPullParser.START_TAG -> currentTag = parser.name
                            // Text is kept only while a start tag is open; because every end tag
                            // clears currentTag, text that follows a closing tag cannot overwrite
                            // key or value.
                            XmlPullParser.TEXT -> if (currentTag != null) {
                                when (currentTag) {
                                    "key" -> key = parser.text
                                    "value" -> value = parser.text
                                    else -> Log.w(
                                        "FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML."
                                    )
                                }
                            }

                            XmlPullParser.END_TAG -> {
                                if ("entry" == parser.name) {
                                    // An entry missing either child is logged and dropped; a
                                    // repeated key replaces the earlier value because
                                    // defaultConfig is a HashMap.
                                    if (key == null || value == null) {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag."
                                        )
                                    } else {
                                        defaultConfig[key] = value
                                    }
                                    // Resetting after every entry stops a leftover key or value
                                    // from one entry from pairing with a partner from the next
                                    // entry.
                                    key = null
                                    value = null
                                }
                                currentTag = null
                            }
                        }
                        eventType = parser.next()
                    }
                    } finally {
                        // Runs whether parsing ends normally or by exception, releasing the
                        // resource parser.
                        parser.close()
                    }
                }
            } catch (xmlE: XmlPullParserException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    xmlE
                )
            } catch (ioE: IOException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    ioE
                )
            }

            // Reached even after a parse error, so Remote Config gets whatever entries were
            // collected before the failure, or an empty map.
            setDefaultsAsync(defaultConfig)
        }

        // The pinning flag is copied into aiDataStore before fetchAndActivate is started, and
        // RootSslKeysUpdater receives that fetch's completion; the voucher and flag calls after it
        // run in the order shown.
        val sslPinningEnabled = appUseCase.appRepository.isSslPinningEnabled()
        appUseCase.aiDataStore.sslPinningEnabled = sslPinningEnabled
        appUseCase.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(RootSslKeysUpdater(appUseCase))
        appUseCase.refreshVoucherServiceInfo()
        appUseCase.appRepository.updateCabinUpgradeVouchersFlag()
        appUseCase.appRepository.syncLoyaltyVouchersFlag()
        appUseCase.appRepository.syncVoucherDowntimeText()
        appUseCase.appRepository.syncTravelVouchersFlag()

        // Registered after the initial fetch has started; AppConfigUpdateListener receives later
        // real-time config updates for this application.
        firebaseRemoteConfig.addOnConfigUpdateListener(AppConfigUpdateListener(this))

        AIUtils.initializeAndroidThreeTen(this)

    }

}
