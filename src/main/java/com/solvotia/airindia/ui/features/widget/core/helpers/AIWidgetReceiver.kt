/*
 * Runs a repeating WidgetWorker refresh job while any instance of the widget is placed, and
 * cancels it when the last one is removed. Each callback fetches WorkManager from its context
 * first, because workManager is lateinit and is read only after that assignment.
 */
package com.solvotia.airindia.ui.features.widget.core.helpers

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import widget.AppWidget

class AIWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: AppWidget = AppWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        workManager = WorkManager.getInstance(context)
        enqueueWidgetRefreshJob()
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(WIDGET_REFRESH_WORK)
    }
    lateinit var workManager: WorkManager
    private fun enqueueWidgetRefreshJob() {
        val repeatingRequest = PeriodicWorkRequestBuilder<WidgetWorker>(repeatInterval = 20, repeatIntervalTimeUnit = TimeUnit.MINUTES).build()
        // KEEP leaves an existing job with this name as it is, so enabling again does not reset
        // its 20-minute schedule.
        workManager.enqueueUniquePeriodicWork(WIDGET_REFRESH_WORK, ExistingPeriodicWorkPolicy.KEEP, repeatingRequest)
    }
}

private const val WIDGET_REFRESH_WORK = "widget_refresh"
