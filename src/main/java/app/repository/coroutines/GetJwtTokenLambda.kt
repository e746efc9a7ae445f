/*
 * Suspending invokable that fetches a JWT token through the repository's flight API service.
 */
package app.repository.coroutines

internal class GetJwtTokenLambda(private val repository: AppRepositoryImpl) {
    suspend operator fun invoke() = repository.flightApiService.getJWTToken()
}
