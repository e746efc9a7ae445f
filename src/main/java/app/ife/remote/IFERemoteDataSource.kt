package app.ife.remote

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.IFEPageContentResponse
import retrofit2.http.GET

/** In-flight entertainment guide content (landing page, tabs, categories, items). */
interface IFERemoteDataSource {
    @GET("mobile/api/ife/content")
    suspend fun getIFEContent(): IFEPageContentResponse
}
