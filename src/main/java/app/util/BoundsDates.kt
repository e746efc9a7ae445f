/*
 * Adds extension functions on Bounds that reformat its rescheduled local arrival and departure
 * timestamps. Each passes DateUtils.convertTimestampToString a yyyy-MM-dd or HH pattern together
 * with yyyyMMddHHmmss, giving a date string or a two-digit hour.
 */
package app.util

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.localArrivalDate as rescheduledLocalArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.localDepartureDate as rescheduledLocalDepartureDate

object BoundsDates {

    fun Bounds.getArrivalDate(): String {
        // A null from the conversion becomes an empty string, so these functions never return
        // null.
        return DateUtils.convertTimestampToString(rescheduledLocalArrivalDate, "yyyy-MM-dd", "yyyyMMddHHmmss") ?: ""
    }

    fun Bounds.getArrivalHour(): String {
        return DateUtils.convertTimestampToString(rescheduledLocalArrivalDate, "HH", "yyyyMMddHHmmss") ?: ""
    }

    fun Bounds.getDepartureDate(): String {
        return DateUtils.convertTimestampToString(rescheduledLocalDepartureDate, "yyyy-MM-dd", "yyyyMMddHHmmss") ?: ""
    }

    fun Bounds.getDepartureHour(): String {
        return DateUtils.convertTimestampToString(rescheduledLocalDepartureDate, "HH", "yyyyMMddHHmmss") ?: ""
    }

}
