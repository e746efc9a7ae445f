/*
 * Declares the Retrofit call that posts a boarding-pass request with a client-app header and
 * returns the boarding pass.
 */
package app.boardingpass2

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassResponse

interface BoardingPassApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/ai-api/v1/order/checkin/boarding-pass")
    suspend fun fetchBoardingPass(
        @Header("X-Client-App") headerClientApp: String,
        @Body boardingPassRequest: BoardingPassRequest
    ): BoardingPassResponse
}
