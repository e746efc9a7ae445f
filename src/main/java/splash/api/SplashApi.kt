package splash.api

import retrofit2.http.GET as f_2
import retrofit2.http.Url as y_2
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse

interface SplashApi {

    /**
     * Each caller passes the url, so no address is fixed here.
     */
    @f_2
    suspend fun fetchSplash(
        @y_2 url: String,
    ): SplashResponse
}
