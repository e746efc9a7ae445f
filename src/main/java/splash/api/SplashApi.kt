/*
 * Retrofit API that GETs a SplashResponse from a URL supplied per call.
 */
package splash.api

import retrofit2.http.GET
import retrofit2.http.Url
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse

interface SplashApi {

    @GET
    suspend fun fetchSplash(
        @Url url: String,
    ): SplashResponse
}
