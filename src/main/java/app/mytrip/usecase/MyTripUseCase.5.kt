package app.mytrip.usecase

import app.airport.AirportRepository
import app.datastore.PreferenceStore
import app.mytrip.domain.MyTripUseCaseProvider
import app.mytrip.repository.MyTripRepository
import app.time.MTClock
import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardCheckInStatus
import com.solvotia.airindia.ui.features.mytrip.core.models.TripCardCheckInStateEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.getArrivalDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.getCheckInClosingTimeUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.getCheckInOpeningTimeUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.getDepartureDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.isNewCheckInTimeAvailableFromAPI

class MyTripUseCase(
    private val tripRepository: MyTripRepository,
    private val aiDataStore: PreferenceStore,
    private val airportRepository: AirportRepository,
    private val clock: MTClock,
) : MyTripUseCaseProvider {

    override suspend fun getTripCardCheckInState(tripData:TripsData): MyTripCardCheckInStatus {
        // Starts as OVER with no countdown, which is also the result for a trip with no bounds.
        var myTripCardCheckInStatus = MyTripCardCheckInStatus(
            TripCardCheckInStateEnum.OVER,
            null
        )
        val boundsList = tripData.boundsList
        if (boundsList.isNullOrEmpty()){
            return myTripCardCheckInStatus
        }
        // Only bounds whose arrival is still ahead are evaluated. The fixed-width "yyyyMMddHHmmss"
        // UTC strings sort in time order, so plain string comparison works. If every bound has
        // arrived, the loop does not run and the default OVER is returned.
        val activeBounds = tripData.boundsList?.filter { it.getArrivalDateUtc() > DateUtils.getCurrentDateTime(
            "yyyyMMddHHmmss",
            true
        ) } ?: arrayListOf(boundsList.first())
        // Bounds are checked in list order. The first AVAILABLE bound returns at once. The first
        // NOT_STARTED bound is kept, and a later NOT_STARTED returns it. COMPLETED and OVER
        // results overwrite, so the last such bound decides unless an earlier branch returned.
        activeBounds.forEach { boundsData ->
            val legs = tripData.legsList?.filter {  it.boundId == boundsData.boundId }
            if (legs.isNullOrEmpty()){
                // A bound without legs stops the whole evaluation and returns whatever status has
                // been set by earlier bounds.
                return myTripCardCheckInStatus
            }
            val newFlowApi = boundsData.isNewCheckInTimeAvailableFromAPI()

            when(resolveCheckInState(boundsData, legs,tripData.checkInTable)){
                CheckInEnum.AVAILABLE ->{
                    val isInternational = isInternational(legs.firstOrNull()?.departureCode ?: "",  legs.firstOrNull()?.arrivalCode ?: "")
                    // When the API supplies check-in times, the countdown uses them. Otherwise it
                    // is derived from the departure time and the domestic or international rule. A
                    // missing time is passed as an empty string.
                    val seconds = if (newFlowApi) {
                        getSecondsUntilCheckIn(
                            CheckInEnum.AVAILABLE,
                            boundsData.getCheckInOpeningTimeUtc() ?: "",
                            boundsData.getCheckInClosingTimeUtc(isInternational) ?: ""
                        )
                    } else {
                        getSecondsUntilCheckInWindow(CheckInEnum.AVAILABLE, boundsData.getDepartureDateUtc(),isInternational)
                    }
                    myTripCardCheckInStatus = MyTripCardCheckInStatus(
                        TripCardCheckInStateEnum.AVAILABLE,
                        seconds
                    )
                    return myTripCardCheckInStatus
                }
                CheckInEnum.NOT_STARTED -> {
                    // Only the earliest not-yet-open bound is shown. The countdown is set only
                    // while no other state has been recorded.
                    if(myTripCardCheckInStatus.checkInStatus == TripCardCheckInStateEnum.OVER){
                        val isInternational = isInternational(legs.firstOrNull()?.departureCode ?: "",  legs.firstOrNull()?.arrivalCode ?: "")
                        val seconds = if (newFlowApi) {
                            getSecondsUntilCheckIn(
                                CheckInEnum.NOT_STARTED,
                                boundsData.getCheckInOpeningTimeUtc() ?: "",
                                boundsData.getCheckInClosingTimeUtc(isInternational) ?: ""
                            )
                        } else {
                            getSecondsUntilCheckInWindow(CheckInEnum.NOT_STARTED, boundsData.getDepartureDateUtc(),isInternational)
                        }
                        myTripCardCheckInStatus = MyTripCardCheckInStatus(
                            TripCardCheckInStateEnum.NOT_STARTED,
                            seconds
                        )
                    }else{
                        return myTripCardCheckInStatus
                    }

                }

                CheckInEnum.COMPLETED -> {
                    myTripCardCheckInStatus =
                        MyTripCardCheckInStatus(TripCardCheckInStateEnum.COMPLETED, null)
                }

                else -> {
                    val currentDate = DateUtils.getCurrentDateTime(
                        "yyyyMMddHHmmss",
                        true
                    )
                    // The resolver reported OVER. A bound still in the air is split by whether at
                    // least one of its legs was checked in.
                    if (currentDate < boundsData.getArrivalDateUtc()) {
                        // Not yet arrived
                        if (isAnyLegCheckedIn(legs,tripData.checkInTable)) {
                            myTripCardCheckInStatus =
                                MyTripCardCheckInStatus(TripCardCheckInStateEnum.OVER_NOT_ARRIVED_PARTIALLY_CHECKED_IN, null)
                        } else {
                            myTripCardCheckInStatus =
                                MyTripCardCheckInStatus(TripCardCheckInStateEnum.OVER_NOT_ARRIVED, null)
                        }
                    } else {
                        myTripCardCheckInStatus =
                            MyTripCardCheckInStatus(TripCardCheckInStateEnum.OVER, null)
                    }
                }
            }

        }
        return myTripCardCheckInStatus
    }

    override suspend fun resolveCheckInState(bound: Bounds, legsData: List<Legs>?, checkInTable: List<CheckInTable>?): CheckInEnum {
        val checkInOpeningTimeUtc: String?
        val checkInClosingTimeUtc: String?
        val date: String
        // Leg codes come from the first leg only. Without them the bound is treated as OVER.
        var departureCode = legsData?.firstOrNull()?.departureCode ?: run {
            return CheckInEnum.OVER
        }
        var arrivalCode = legsData?.firstOrNull()?.arrivalCode ?: run {
            return CheckInEnum.OVER
        }
        val isInternational = isInternational(departureCode,arrivalCode)

        // Check if the checkInOpeningTimeUtc and checkInClosingTimeUtc are not empty
        // then we can get the not started and completed status
        checkInOpeningTimeUtc = bound.getCheckInOpeningTimeUtc()
        checkInClosingTimeUtc = bound.getCheckInClosingTimeUtc(isInternational)
        return when {
            legsData.isEmpty() -> {
                CheckInEnum.OVER
            }
            // Both check-in window times are known, so compare the current time against them
            !checkInOpeningTimeUtc.isNullOrEmpty() && !checkInClosingTimeUtc.isNullOrEmpty() -> {
                date  = DateUtils.getCurrentDateTime("yyyyMMddHHmmss",true)
                when {
                    date > checkInOpeningTimeUtc && date < checkInClosingTimeUtc -> {
                        // Currently Available
                        if (isEveryLegCheckedIn(legsData,checkInTable)) {
                            CheckInEnum.COMPLETED
                        } else {
                            CheckInEnum.AVAILABLE
                        }
                    }
                    date < checkInOpeningTimeUtc -> {
                        // Not yet started
                        CheckInEnum.NOT_STARTED
                    }
                    else -> {
                        // Over
                        if (isEveryLegCheckedIn(legsData,checkInTable)) {
                            CheckInEnum.COMPLETED
                        } else {
                            CheckInEnum.OVER
                        }
                    }
                }
            }
            // Otherwise fall back to the time left until departure
            else -> {

                date = bound.getDepartureDateUtc()
                // Calculate time difference in seconds
                val timeDifference = DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    DateUtils.getCurrentDateTime(
                        "yyyyMMddHHmmss",
                        true
                    ),
                    date,
                    false
                )

                when {
                    // Fallback window in seconds until departure. It closes at 7200 for
                    // international and 3600 for domestic, and opens at 172800 (48 h). With 30 min
                    // left a domestic bound is OVER, with 10 h left it is AVAILABLE, and with 50 h
                    // left it is NOT_STARTED. A departure already in the past gives a negative
                    // difference and therefore OVER.
                    timeDifference < if (isInternational) 2 * 60 * 60 else 1 * 60 * 60 -> {
                        // Check-In Over
                        CheckInEnum.OVER
                    }

                    timeDifference > 48 * 60 * 60 -> {
                        // Check-in Not Yet Started
                        CheckInEnum.NOT_STARTED
                    }

                    else -> {
                        // Check-in available
                        CheckInEnum.AVAILABLE
                    }
                }
            }
        }
    }

    override suspend fun getCurrentlyActiveOrUpcomingBoundForContextualHome():List<Bounds>{
        val currentTime = DateUtils.getCurrentDateTime(
            "yyyyMMddHHmmss",
            true
        )
        // The first lookup starts one hour in the past, so a bound that departed within the last
        // hour is still found. If the date cannot be computed, nothing is returned.
        var pastDate = DateUtils.subtractOrAddMinutesFromDate(currentTime, -1 * 60, "yyyyMMddHHmmss")
        if (pastDate.isNullOrBlank()){
            return emptyList()
        }
        //first lookup from one hour before the current time.
        val bounds = filterActiveBounds(tripRepository.getBoundsFrom(pastDate))
        // Lookups run from widest start to narrowest, and the first non-empty filtered result
        // wins.
        if (bounds.isNotEmpty()) return bounds

        //second lookup from the current date with time
        val secondBound = filterActiveBounds(tripRepository.getBoundsFrom(currentTime))
        if (secondBound.isNotEmpty()) return secondBound

        //third lookup between the current date with time and endDate(currentDate + 7 days)
        pastDate = DateUtils.subtractOrAddDaysFromDate(currentTime, 7, "yyyyMMddHHmmss")
        if (pastDate.isNullOrBlank()){
            return emptyList()
        }

        return filterActiveBounds(tripRepository.getBoundsBetween(currentTime, pastDate))
    }
}
