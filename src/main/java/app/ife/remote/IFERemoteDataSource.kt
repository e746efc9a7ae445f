package app.ife.remote

import com.solvotia.airindia.ui.features.whatsonmyai.ife.core.models.response.ifeContentResponse.IFEPageContentResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** In-flight entertainment guide content (landing page, tabs, categories, items). */
interface IFERemoteDataSource {
    @GET("mobile/api/ife/content")
    suspend fun getIFEContent(): IFEPageContentResponse

    /** A content file (the magazine PDF) by its URL, for the file cache. */
    @Streaming
    @GET
    suspend fun fetchIfeContent(@Url fileUrl: String): ResponseBody
}
