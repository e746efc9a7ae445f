package app.checkin

import com.solvotia.airindia.ui.features.checkin.data.local.entity.CheckIn

// The check-ins stored for a trip.
interface CheckInRepository {
    fun findCheckIns(tripReference: String?): List<CheckIn>
}
