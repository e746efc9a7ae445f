package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Builds the channel that push notifications are posted on; its id and name are the channel name. */
object NotificationChannelFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(channelName: String): NotificationChannel =
        NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
            enableVibration(true)
            setShowBadge(true)
        }
}
