package app.otp.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.otp.core.models.EmailRequest
import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpResponse
import com.solvotia.airindia.ui.core.otp.core.models.OTPRequest
import com.solvotia.airindia.ui.core.otp.core.models.OTPValidateResponse
import kotlinx.coroutines.flow.Flow

/**
 * E-mail OTP generation and validation, as used by OtpViewModel.
 */
interface OtpUseCase {
    fun generateOTP(request: EmailRequest): Flow<Resource<GenerateOtpResponse>>

    fun validateOTP(request: OTPRequest): Flow<Resource<OTPValidateResponse>>
}
