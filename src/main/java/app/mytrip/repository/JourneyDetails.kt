/*
 * Asks the journey service for check-in journey details for one id and last name, passing a fixed
 * identifier string first.
 */
package app.mytrip.repository

class JourneyDetails(
    private val repository: MyTripRepositoryImpl,
    private val id: String,
    private val lastName: String
) {
    suspend operator fun invoke() =
        repository.journeyApiService.checkinJourney(
            "ddcae108-9b37-11ee-b9d1-0242ac120002",
            id,
            lastName
        )

}
