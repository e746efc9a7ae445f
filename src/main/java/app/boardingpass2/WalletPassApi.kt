package app.boardingpass2

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriResponse

interface WalletPassApi {
    /**
     * Takes only the request body, with no client-app header, unlike fetchBoardingPass.
     */
    @o_2("flight-boarding/v1/wallet-pass")
    suspend fun fetchGoogleWalletUri(
        @a_2 googleWalletUriRequest: GoogleWalletUriRequest
    ): GoogleWalletUriResponse
}
