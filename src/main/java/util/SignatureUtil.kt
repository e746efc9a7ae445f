package util

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Sets up the downloads channel before it is registered: its notifications are silent, ongoing progress notices. */
object SignatureUtil {
    @RequiresApi(Build.VERSION_CODES.O)
    fun configure(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.setShowBadge(false)
    }
}
