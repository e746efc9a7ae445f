package app.flightstatus

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data

object ScheduleSizeMapper : (Data?) -> Int? {
    /**
     * Missing data or a missing flight list gives null rather than zero.
     */
    override fun invoke(data: Data?): Int? = data?.flights?.size
}
