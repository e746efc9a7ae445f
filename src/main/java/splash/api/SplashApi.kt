package splash.api

import Cg.f_2
import Cg.y_2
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
