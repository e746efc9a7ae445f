package app.checkin

import app.checkin.dao.CheckInDao

class CheckInRepositoryImpl (private val checkInDao: CheckInDao) : CheckInRepository {
    override fun findCheckIns(tripReference: String?): List<CheckIn> {
        // A null trip reference reaches the DAO as an empty string, not null.
        return checkInDao.getCheckInsByTripReference(tripReference.orEmpty())
    }
}
