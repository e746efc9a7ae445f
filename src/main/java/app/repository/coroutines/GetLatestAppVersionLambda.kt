/*
 * Suspending invokable that keeps an app version and platform and passes both unchanged to the
 * repository's app version lookup.
 */
package app.repository.coroutines

internal class GetLatestAppVersionLambda(
    private val repository: AppRepositoryImpl,
    private val appVersion: String,
    private val platform: String,
) {
    suspend operator fun invoke() = repository.appVersionService.getAppVersion(appVersion, platform)
}
