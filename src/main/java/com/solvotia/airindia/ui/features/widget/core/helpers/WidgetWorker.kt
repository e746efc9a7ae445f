/*
 * Refreshes the home-screen app widget in the background with the user's next trip. doWork
 * collects the Glance ids of AppWidget, shows a Loading state, then asks the trip use case for the
 * upcoming active leg. A found leg is formatted into TripData and shown as Available; no leg gives
 * a time-of-day greeting with the loyalty first name as NoUpcomingTrips. Every state change goes
 * through setWidgetState, which stores one state for each id and then redraws the widgets. An
 * exception falls back to the greeting state and asks WorkManager to retry, up to a capped attempt
 * count.
 */
package com.solvotia.airindia.ui.features.widget.core.helpers

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData
import com.solvotia.airindia.ui.features.widget.core.models.TripData
import com.solvotia.airindia.ui.features.widget.presentation.state.WidgetState
import app.datastore.PreferenceStore
import widget.AppWidget
import mytrip.MyTripUseCaseProvider
import app.widget.WidgetStateDefinition
import java.util.Calendar

/**
 * The widget state store and the trip use case arrive through the constructor alongside the usual
 * Context and WorkerParameters.
 */
class WidgetWorker(
    private val context: Context,
    params: WorkerParameters,
    private val aiDataStore: PreferenceStore,
    private val myTripUseCaseProvider: MyTripUseCaseProvider
) : CoroutineWorker(context, params) {

    /**
     * Stores the same state object under each id, then redraws all AppWidget instances once. With
     * an empty id list nothing is stored, but updateAll still runs.
     */
    private suspend fun setWidgetState(glanceIds: List<GlanceId>, state: WidgetState) {
        glanceIds.forEach { gid ->
            updateAppWidgetState(
                context,
                WidgetStateDefinition,
                gid
            )
            { state }
        }
        AppWidget().updateAll(context)
    }

    override suspend fun doWork(): Result {
        // Fetched outside the try, so a failure here leaves doWork without the fallback state or
        // the retry logic.
        val glanceIds = GlanceAppWidgetManager(context)
            .getGlanceIds(AppWidget::class.java)
        try {
            // Written before the trip lookup so the widget shows progress while the suspend call
            // runs.
            setWidgetState(glanceIds, WidgetState.Loading)

            val currentDate =
                DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
            val futureDate = DateUtils.subtractOrAddDaysFromDate(
                DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true),
                7,
                "yyyyMMddHHmmss"
            )


            // A null result means there is no upcoming leg to show.
            val leg: Legs? = myTripUseCaseProvider.getUpcomingActiveLeg()

            leg.let { widgetOrigin ->
                widgetOrigin?.apply {
                    val arrivalAirportCode = arrivalCode
                    // Missing city names become empty strings so TripData always gets non-null
                    // text.
                    val arrivalCityName = arrivalCityName ?: ""
                    val arrivalTime =
                        DateUtils.convertTimestampToString(
                            arrivalDate,
                            "h:mm a",
                            "yyyyMMddHHmmss"
                        ) ?: ""
                    val arrivalDay =
                        DateUtils.convertTimestampToString(arrivalDate, "dd MMM", "yyyyMMddHHmmss")
                            ?: ""
                    val departureAirportCode = departureCode
                    val departureCityName = departureCityName ?: ""
                    val departureTime = DateUtils.convertTimestampToString(
                        departureDate,
                        "h:mm a",
                        "yyyyMMddHHmmss"
                    ) ?: ""
                    val departureDay = DateUtils.convertTimestampToString(
                        departureDate,
                        "dd MMM",
                        "yyyyMMddHHmmss"
                    ) ?: ""
                    val terminal = departureTerminal
                    // A null duration is treated as zero seconds.
                    val durationFormatted =
                        DateUtils.formatSecondsToHoursMinutes(duration?.toLong() ?: 0L)
                    val minDiffInfo = DateUtils.getTimeDifferenceForWidget(departureDate)

                    val tripData = TripData(
                        arrivalAirportCode,
                        arrivalCityName,
                        arrivalDay,
                        arrivalTime,
                        departureAirportCode,
                        departureCityName,
                        departureDay,
                        departureTime,
                        terminal,
                        durationFormatted,
                        minDiffInfo
                    )

                    setWidgetState(glanceIds, WidgetState.Available(tripData))
                } ?: run {
                    // Buckets the device-local hour. For example, 9 gives morning, 14 gives
                    // afternoon, and 20 gives evening.
                    val greeting = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                        in 0..11 -> R.string.morning
                        in 12..17 -> R.string.afternoon
                        else -> R.string.evening
                    }

                    val noTripdata = NoTripData(greeting, aiDataStore.loyaltyUserFirstName)

                    setWidgetState(glanceIds, WidgetState.NoUpcomingTrips(noTripdata))
                }
            }



            return Result.success()
        } catch (e: Exception) {

            // The same greeting as the no-trip branch, so a failed refresh still replaces the
            // Loading state.
            val greeting = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                in 0..11 -> R.string.morning
                in 12..17 -> R.string.afternoon
                else -> R.string.evening
            }

            val noTripdata = NoTripData(greeting, aiDataStore.loyaltyUserFirstName)
            setWidgetState(glanceIds, WidgetState.NoUpcomingTrips(noTripdata))

            // runAttemptCount is 0 on the first run. Counts 0 through 9 retry and count 10 fails,
            // which allows at most 11 runs.
            return if (runAttemptCount < 10) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

}
