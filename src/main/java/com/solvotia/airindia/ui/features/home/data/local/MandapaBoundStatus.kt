/*
 * Models each trip status as a subtype that fixes a string resource for its title, a time string
 * and a progress bar value, then resolves the title text during composition through getTitle.
 * Every subtype except CheckInEndsIn passes -1f as the progress bar value, and CheckInEndsIn
 * forwards its own progress.
 */
package com.solvotia.airindia.ui.features.home.data.local

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R

/**
 * The shared fields are set only through subtype constructors, so callers can read title, time and
 * progressBarValue without checking which case they hold.
 */
sealed class MandapaBoundStatus(
    @StringRes val title: Int,
    val time: String,
    val progressBarValue: Float,
) : TripStatusInterface {
    data class Arrived(
        val arrivalCode: String,
        val arrivedTime: String,
    ) : MandapaBoundStatus(R.string.flight_arrived, arrivedTime, -1f) {
        /**
         * arrivalCode fills the title's format argument, and arrivedTime becomes the shared time.
         */
        @Composable
        override fun getTitle() = stringResource(title, arrivalCode)
    }

    data class CheckInOver(val remainingTime: String) : MandapaBoundStatus(R.string.checkin_window_over, remainingTime, -1f) {
        @Composable
        override fun getTitle() = stringResource(title)
    }

    /**
     * Looks up no resource and returns an empty title, paired with an empty time.
     */
    data object Unknown : MandapaBoundStatus(R.string.empty_string, "", -1f) {
        @Composable
        override fun getTitle() = ""
    }

    data class CheckInStartsIn(
        val remainingTime: String,
    ) : MandapaBoundStatus(R.string.checkin_starts_in, remainingTime, -1f) {
        @Composable
        override fun getTitle() = stringResource(title)
    }

    /**
     * For example, progress 0.4f makes progressBarValue 0.4f.
     */
    data class CheckInEndsIn(
        val remainingTime: String,
        val progress: Float,
    ) : MandapaBoundStatus(R.string.checkin_ends_in, remainingTime, progress) {
        @Composable
        override fun getTitle() = stringResource(title)
    }

    data class BoardingExpectedToStartAt(
        val startTime: String,
    ) : MandapaBoundStatus(R.string.boarding_expected_to_start_at, startTime, -1f) {
        @Composable
        override fun getTitle() = stringResource(title)
    }

    // The progress bar value of the parent is not taken from progress here.
    data class BoardingExpectedToCloseAt(
        val closingTime: String,
        val progress: Float,
    ) : MandapaBoundStatus(R.string.boarding_expected_to_close_at, closingTime, -1f) {
        @Composable
        override fun getTitle() = stringResource(title)
    }

    data class ArrivingIn(
        val arrivalCode: String,
        val arrivalTime: String,
    ) : MandapaBoundStatus(R.string.landing_in, arrivalTime, -1f) {
        @Composable
        override fun getTitle() = stringResource(title, arrivalCode)
    }

    data class ExpectedToArriveIn(
        val arrivalCode: String,
        val arrivalTime: String,
    ) : MandapaBoundStatus(R.string.flight_expected_to_land, arrivalTime, -1f) {
        @Composable
        override fun getTitle() = stringResource(title, arrivalCode)
    }

    /**
     * The time is empty, so this status carries only a title.
     */
    data object FlightCancelled : MandapaBoundStatus(
        R.string.flight_cancelled,
        "",
        -1f,
    ) {
        /**
         * The looked-up text is upper-cased with Kotlin's locale-invariant uppercase().
         */
        @Composable
        override fun getTitle() = stringResource(title).uppercase()
    }
}
