package app.checkin2

import android.content.Context
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.checkin.presentation.UpcomingTripDataCheckIn
import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.getDepartureDateUtc
import com.solvotia.airindia.ui.ui.theme.aiGreen
import com.solvotia.airindia.ui.ui.theme.aiOrange

class CheckInUpcomingTripsContinuation (private val useCase: CheckInUseCase, private val appContext: Context) {
    suspend operator fun invoke(): ArrayList<UpcomingTripDataCheckIn> {
        val result = ArrayList<UpcomingTripDataCheckIn>()
        val currentDateTime =
            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
        val myTripsList = useCase.myTripUseCaseProvider.get()?.getMyTrips(currentDateTime)

        myTripsList?.forEach { bound ->
            val boundLegsList = useCase.myTripUseCaseProvider.get().getLegs(
                bound?.boundId ?: "",
                bound?.myTripReference ?: ""
                )?.toList() ?: emptyList()

            val checkInStatus = bound?.myTripReference?.let { useCase.myTripUseCaseProvider.get().getTripData(it)?.checkInTable }
            val checkInEnum = if (bound != null) {
                useCase.myTripUseCaseProvider.get()?.resolveCheckInState(
                    bound, boundLegsList, checkInStatus
                )
            } else null

            bound?.let {
                val pur = checkInEnum
                if (pur != null) when(pur) {
                    CheckInEnum.AVAILABLE -> {
                        // Check-in open: show the time left until it closes
                        val departureDateUtc = it.getDepartureDateUtc()
                        val boardingCode = boundLegsList?.firstOrNull()?.departureCode ?: ""
                        val totalStopCount = boundLegsList?.firstOrNull()?.arrivalCode ?: ""
                        val isFullFlightStaff = useCase.myTripUseCaseProvider.get()?.isInternational(boardingCode,totalStopCount) ?: false
                        val elapsedSeconds = DateUtils.getTimeDifferenceInSeconds(
                            "yyyyMMddHHmmss",
                            departureDateUtc,
                            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                        )
                        val windowSeconds = if (isFullFlightStaff) 120 * 60 else 60 * 60
                        val remainingSeconds = elapsedSeconds - windowSeconds
                        val days = remainingSeconds / 86400
                        val labelTimeRemaining =
                            if (days >= 7) "" else DateUtils.getTimeDifferenceInDaysHrMin(
                                remainingSeconds,
                                appContext
                            )

                        val statusLabel =
                            if (labelTimeRemaining.isNotEmpty()) appContext.getString(
                                R.string.str_close_after_timerposition,
                                labelTimeRemaining
                            ) else null
                        val pillText = appContext.getString(R.string.str_check_in_pill)
                        val pillColor = aiOrange
                        useCase.buildUpcomingTrip(
                            result, it, statusLabel, pillText, pillColor, CheckInEnum.AVAILABLE
                        )
                    }

                    CheckInEnum.COMPLETED -> {
                        // Checked in: show the boarding pass once departure is far enough ahead
                        val boardingCode = boundLegsList?.firstOrNull()?.departureCode ?: ""
                        val totalStopCount = boundLegsList?.firstOrNull()?.arrivalCode ?: ""
                        val isFullFlightStaff = useCase.myTripUseCaseProvider.get()?.isInternational(boardingCode,totalStopCount) ?: false
                        val elapsedSeconds = DateUtils.getTimeDifferenceInSeconds(
                            "yyyyMMddHHmmss",
                            bound.departureDateUtc,
                            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                        )
                        val hours = elapsedSeconds / 3600
                        val threshold = if (isFullFlightStaff) 2 else 1
                        if (hours >= threshold) {
                            val statusLabel = appContext.getString(R.string.str_boarding_pass_ready)
                            val pillText = appContext.getString(R.string.str_checked_in_pill)
                            val pillColor = aiGreen
                            useCase.buildUpcomingTrip(
                                result,
                                bound,
                                statusLabel,
                                pillText,
                                pillColor,
                                CheckInEnum.COMPLETED
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
        return result
    }
}
