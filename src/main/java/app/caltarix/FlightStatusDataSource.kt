package app.caltarix

/** The live-map tracker data that the flight status screen keeps tidy. */
interface FlightStatusDataSource {
    /** Drops the stored flight positions whose expiry date has passed. */
    suspend fun deleteExpiredTrackerData()
}
