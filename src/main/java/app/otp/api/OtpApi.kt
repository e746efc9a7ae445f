package app.otp.api

import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpRequest
import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpResponse
import com.solvotia.airindia.ui.core.otp.core.models.OTPValidateResponse
import com.solvotia.airindia.ui.core.otp.core.models.ValidateOTPRequest

import retrofit2.Response as A_2

/**
 * grantToken is sent under the name "grant-token" on generate and validate; identify takes no
 * arguments.
 */
interface OtpApi {

    @o_2("ai-support/auth/generate")
    suspend fun generateOtp(@i_2("grant-token") grantToken:String,@a_2 generateOtpRequest: GenerateOtpRequest): GenerateOtpResponse

    @o_2("ai-support/auth/validate")
    suspend fun validateOtp(@i_2("grant-token") grantToken: String, @a_2 data: ValidateOTPRequest): OTPValidateResponse

    @o_2("ai-support/auth/identify")
    suspend fun identify(): A_2<String>

}
