package com.solvotia.airindia.ui.core.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.AIApplication

/** Builds the channel that AIDownloadManager posts its download notification on. */
internal object NotificationChannelFactory {
    private const val AI_DOWNLOADS_NOTIFICATION_CHANNEL = "AI_DOWNLOADS_NOTIFICATION_CHANNEL"

    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel = NotificationChannel(
        AI_DOWNLOADS_NOTIFICATION_CHANNEL,
        AIApplication.resourses.getString(R.string.ai_downloads_channel_name),
        NotificationManager.IMPORTANCE_LOW
    )
}
