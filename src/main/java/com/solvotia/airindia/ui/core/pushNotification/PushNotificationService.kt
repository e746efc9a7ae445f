/*
 * Receives Firebase Cloud Messaging messages, turns qualifying ones into system notifications that
 * open MainActivity, and hands new tokens to AppsFlyer, the preference store and Adobe Campaign
 * Classic. In onMessageReceived, AppsFlyer uninstall-tracking messages are dropped first. Two
 * independent checks then may each post a notification: one keyed on _dId and _mId, one on
 * notificationId. Between them, every remaining message is tracked and may trigger a count sync.
 * Both paths build through buildNotification and register the channel with
 * createNotificationChannel2 before notify, because on Android O and later a notification posted
 * to an unregistered channel is not shown.
 */
package com.solvotia.airindia.ui.core.pushNotification

import kotlinx.coroutines.Dispatchers
import analytics.NotificationTracker
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import app.datastore.PreferenceStore
import java.io.IOException
import java.net.URL
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notifications.ChannelSetup
import push.NotificationChannelFactory

@AndroidEntryPoint
class PushNotificationService : Hilt_PushNotificationService() {

    @Inject
    lateinit var appsFlyerInstance: AppsFlyerLib
    /**
     * Preference writes are launched on the IO dispatcher so onMessageReceived and onNewToken
     * return without waiting for them.
     */
    val serviceScope = CoroutineScope(Dispatchers.IO)

    @Inject
    lateinit var remoteConfig: PreferenceStore

    /**
     * Only runs on Android O and later; older versions have no channels, so nothing is registered
     * there. Registering an id that already exists does not create a second channel.
     */
    fun createNotificationChannel2(channelName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.prepare()
            val notificationChannel =
                NotificationChannelFactory.createChannel(channelName)
            val manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(notificationChannel)
        }
    }


    /**
     * When imageURI is non-null, the image is downloaded synchronously here, so the caller waits
     * for the network before the notification exists.
     */
    fun buildNotification(
        body: String,
        title: String,
        pendingIntent: PendingIntent,
        channelName: String,
        imageURI: Uri?
    ): Notification {

        val builder = NotificationCompat.Builder(
            this,
            channelName
        )
        builder.run {
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true) // Dismiss notification when it is clicked
            // This priority only affects devices below Android O; from O onward the channel's
            // importance decides how the notification is shown.
            setPriority(NotificationCompat.PRIORITY_MAX)
            setSmallIcon(R.drawable.app_icon)
            setContentIntent(pendingIntent)

            // Download the image and show it as a big picture
            if (imageURI != null) {
                // An IOException from opening or reading the URL is printed, and the notification
                // is still built as plain text without the picture.
                try {
                    val url = URL(imageURI.toString())
                    val connection = url.openConnection()
                    val image = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                    setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(image)
                    ) // Add big picture style
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return builder.build()
    }

    override fun onMessageReceived(message: RemoteMessage) {

        super.onMessageReceived(message)

        // Messages whose data holds this key return at once, so they post nothing and are neither
        // tracked nor counted.
        if ("af-uinstall-tracking" in message.data)
            return

        // This path needs a notification payload with both title and body, plus both _dId and _mId
        // in the data; if any is missing, nothing is posted here.
        if (message.notification != null) {
            val messageBody = message.notification?.body
            val messageTitle = message.notification?.title

            if (messageBody != null && messageTitle != null) {

                val dId = message.data["_dId"]
                val mId = message.data["_mId"]

                if (dId != null && mId != null) {

                    val image = message.notification?.imageUrl

                    val clickUrl = message.data["clickUrl"]
                    val utmParameter = message.data["utmParameter"]
                    val type = message.data["type"]
                    val action = message.data["action"]
                    val id = message.data["id"]
                    val channelName = getString(R.string.default_notification_channel_id)


                    // id, type and action are always put, even when null, while clickUrl and
                    // utmParameter are added only when the data contains them.
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra("_dId", dId)
                        putExtra("_mId", mId)
                        putExtra("id", id)
                        putExtra("type", type)
                        putExtra("action", action)
                        clickUrl?.let { putExtra("clickUrl", it) }
                        utmParameter?.let { putExtra("utmParameter", it) }
                    }

                    // A random request code keeps this PendingIntent distinct from earlier ones,
                    // because intents that differ only in extras would otherwise match, and
                    // FLAG_UPDATE_CURRENT would overwrite the extras of a notification still
                    // showing.
                    val pendingIntent1 = PendingIntent.getActivity(
                        this,
                        Random().nextInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val notification = buildNotification(
                        messageBody,
                        messageTitle,
                        pendingIntent1,
                        channelName,
                        image
                    )

                    createNotificationChannel2(channelName)
                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // A random id makes each message post a separate notification instead of
                    // replacing the previous one.
                    val notificationId = Random().nextInt()
                    notificationManager.notify(notificationId, notification)

                }
            }
        }

        // Runs for every message that passed the uninstall check, whether or not a notification
        // was posted.
        NotificationTracker.trackNotificationReceive(message.data)

        // && binds tighter than ||, so the sync runs when both ids are absent, or when both are
        // present and type is not "nudge". For example, only _dId present gives no sync, and both
        // ids with type "nudge" give no sync.
        if (message.data["_dId"] == null && message.data["_mId"] == null
            || message.data["_dId"] != null && message.data["_mId"] != null &&
            message.data["type"] != "nudge"
        ) {
            serviceScope.launch {
                remoteConfig.syncNotificationCount()
            }
        }


        // This check is separate from the first. It posts a notification whose intent carries only
        // notificationId and never shows an image.
        if (message.notification != null) {
            val messageBody = message.notification?.body
            val messageTitle = message.notification?.title
            if (messageBody != null && messageTitle != null) {
                val notificationId = message.data["notificationId"]
                if (notificationId != null) {
                    val channelName = getString(R.string.default_notification_channel_id)
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra("notificationId", notificationId)
                    }
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        Random().nextInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val notification = buildNotification(
                        messageBody,
                        messageTitle,
                        pendingIntent,
                        channelName,
                        null
                    )
                    createNotificationChannel2(channelName)
                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.notify(Random().nextInt(), notification)
                }
            }
        }

    }

    /**
     * Passes the new token to AppsFlyer for uninstall tracking, stores it through the preference
     * store in the background, and registers it with Campaign Classic using an empty context map.
     * Any exception from that registration is printed, so it does not escape the callback.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        appsFlyerInstance.updateServerUninstallToken(applicationContext, token)
        serviceScope.launch {
            remoteConfig.updateFcmToken(token)
        }
        val contextData: Map<String, Any> = emptyMap()
        try {
            com.adobe.marketing.mobile.CampaignClassic.registerDevice(token, null, contextData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
