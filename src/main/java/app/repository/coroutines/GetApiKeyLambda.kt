/*
 * Invoking an instance fetches the API key through the repository's apiKeyService.
 */
package app.repository.coroutines

class GetApiKeyLambda(private val repo: AppRepositoryImpl) {
    suspend operator fun invoke() = repo.apiKeyService.getAPIKey()
}
