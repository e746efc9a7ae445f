/*
 * Declares the Retrofit call that posts a wallet request and returns the Google Wallet link for a
 * boarding pass.
 */
package app.boardingpass2

import retrofit2.http.Body
import retrofit2.http.POST

import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriRequest
import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriResponse

interface WalletPassApi {
    /**
     * With no leading slash, this path is appended to the base URL's own path.
     */
    @POST("flight-boarding/v1/wallet-pass")
    suspend fun fetchGoogleWalletUri(
        @Body googleWalletUriRequest: GoogleWalletUriRequest
    ): GoogleWalletUriResponse
}
