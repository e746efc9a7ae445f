/*
 * Wraps each OtpApi call in networkBoundResource so callers receive a flow of Resource states.
 * getDataSource hands the identify flow to PublicKeyFlow, which stores the public key and grant
 * token in this repository's mutable fields as it is collected.
 */
package app.otp.repository

import app.otp.api.OtpApi
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpRequest
import com.solvotia.airindia.ui.core.otp.core.models.ValidateOTPRequest

class OtpRepositoryImpl(
    private val otpApiService: OtpApi,
) : OtpRepository {
    override fun validateOtp(
        pnr: String,
        validateOTPRequest: ValidateOTPRequest,
    ) = networkBoundResource {
        otpApiService.validateOtp(pnr, validateOTPRequest)
    }

    // Last values received from the public key request
    var publicKey: String? = null
    var grantToken: String? = null

    /**
     * Each call builds a new PublicKeyFlow, but all of them write the same two fields, so the last
     * successful response wins.
     */
    override fun getDataSource(): PublicKeyFlow = PublicKeyFlow(networkBoundResource { otpApiService.identify() }, this)

    override fun generateOtp(
        pnr: String,
        generateTOtpReq: GenerateOtpRequest,
    ) = networkBoundResource {
        otpApiService.generateOtp(pnr, generateTOtpReq)
    }
}
