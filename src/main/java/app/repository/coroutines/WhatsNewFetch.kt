package app.repository.coroutines

import com.solvotia.airindia.ui.core.helper.AIUtils
import java.net.URLEncoder

class WhatsNewFetch(private val repository: AppRepositoryImpl) {
    /**
     * Only the version and platform part is URL-encoded, so its semicolons and equals signs become
     * percent escapes.
     */
    suspend fun fetch() =
        repository.appApiService.getWhatsNewInMobileAppFromServer(
            "https://www.carrier.example/graphql/execute.json/carrier/getWhatsNewInMobileApp" +
                URLEncoder.encode(
                    ";version=" +
                        AIUtils.getApplicationNumber() +
                        ";platform=android",
                    Charsets.UTF_8.name()
                )
        )
}
