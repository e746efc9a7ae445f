/*
 * Fetches trip personalization data from its service; it takes no parameters.
 */
package app.mytrip.repository

class PersonalizedTripCardData(
    private val repository: MyTripRepositoryImpl
) {
    suspend operator fun invoke() =
        repository.personalizedTripApiService.getTripPersonalization()
}
