/*
 * Retrofit definitions for three POST calls to auth endpoints. generateOtp and validateOtp send a
 * grant-token header and a request body and return the decoded body directly, so a non-success
 * status surfaces as a Retrofit exception. identify sends nothing and returns the raw Response,
 * leaving status checks to its caller.
 */
package app.otp.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpRequest
import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpResponse
import com.solvotia.airindia.ui.core.otp.core.models.OTPValidateResponse
import com.solvotia.airindia.ui.core.otp.core.models.ValidateOTPRequest

import retrofit2.Response

interface OtpApi {

    @POST("ai-support/auth/generate")
    suspend fun generateOtp(@Header("grant-token") grantToken:String,@Body generateOtpRequest: GenerateOtpRequest): GenerateOtpResponse

    @POST("ai-support/auth/validate")
    suspend fun validateOtp(@Header("grant-token") grantToken: String, @Body data: ValidateOTPRequest): OTPValidateResponse

    @POST("ai-support/auth/identify")
    suspend fun identify(): Response<String>

}
