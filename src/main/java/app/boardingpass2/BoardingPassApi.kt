package app.boardingpass2

import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassResponse

interface BoardingPassApi {
    /**
     * The client-app header value is supplied by each caller rather than fixed here.
     */
    @o_2("/ai-api/v1/order/checkin/boarding-pass")
    suspend fun fetchBoardingPass(
        @i_2("X-Client-App") headerClientApp: String,
        @a_2 boardingPassRequest: BoardingPassRequest
    ): BoardingPassResponse
}
