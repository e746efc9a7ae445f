/*
 * Looks up the check-ins for a trip reference through the DAO, passing an empty string when the
 * reference is null.
 */
package app.checkin

import app.checkin.dao.CheckInDao
import com.solvotia.airindia.ui.features.checkin.data.local.entity.CheckIn

class CheckInRepositoryImpl (private val checkInDao: CheckInDao) : CheckInRepository {
    override fun findCheckIns(tripReference: String?): List<CheckIn> {
        return checkInDao.getCheckInsByTripReference(tripReference.orEmpty())
    }
}
