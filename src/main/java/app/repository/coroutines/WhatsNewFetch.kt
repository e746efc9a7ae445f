/*
 * Requests the what's-new content for the mobile app from a backend path built with BackendUrl.of.
 */
package app.repository.coroutines

import app.di.modules.BackendUrl
import com.solvotia.airindia.ui.core.helper.AIUtils
import java.net.URLEncoder

class WhatsNewFetch(private val repository: AppRepositoryImpl) {
    /**
     * The whole suffix, holding the application number and the android platform, is URL-encoded in
     * one piece, so its semicolons and equals signs reach the server percent-escaped.
     */
    suspend fun fetch() =
        repository.appApiService.getWhatsNewInMobileAppFromServer(
            BackendUrl.of("https://www.carrier.example/graphql/execute.json/carrier/getWhatsNewInMobileApp") +
                URLEncoder.encode(
                    ";version=" +
                        AIUtils.getApplicationNumber() +
                        ";platform=android",
                    Charsets.UTF_8.name()
                )
        )
}
