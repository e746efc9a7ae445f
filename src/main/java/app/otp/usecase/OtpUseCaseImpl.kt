/*
 * Turns OTP generation and validation requests into cold flows of Resource states that first read
 * a public key and token from the repository's data source, then send an encrypted request. Each
 * method serializes its request with Gson, passes the JSON, key and token to
 * TokenEncryptor.encrypt, wraps the result in a request body and collects the matching repository
 * call. Loading and error states from the data-source flow and the network flow are re-emitted in
 * arrival order. Nothing runs until the returned flow is collected.
 */
package app.otp.usecase

import app.otp.repository.OtpRepository
import app.security.rsa.TokenEncryptor
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.otp.core.models.EmailRequest
import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpRequest
import com.solvotia.airindia.ui.core.otp.core.models.GenerateOtpResponse
import com.solvotia.airindia.ui.core.otp.core.models.OTPRequest
import com.solvotia.airindia.ui.core.otp.core.models.OTPValidateResponse
import com.solvotia.airindia.ui.core.otp.core.models.ValidateOTPRequest
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

/**
 * Holds no state besides the repository; each call builds its own flow and Gson instances, so the
 * two methods share nothing.
 */
class OtpUseCaseImpl(private val otpRepository: OtpRepository) :
    OtpUseCase {

    /**
     * A data-source SUCCESS with a missing key or token, or a failed encryption, ends in one
     * generic error without calling generateOtp.
     */
    override fun generateOTP(request: EmailRequest) =
        flow<Resource<GenerateOtpResponse>> {
            // The generate call's flow is collected inside this collector, so a later data-source
            // emission waits until that inner flow completes.
            otpRepository.getDataSource().collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The whole request object is serialized, so every field Gson sees becomes
                        // part of the encrypted payload.
                        val jsonRequest = Gson().toJsonTree(request).asJsonObject
                        val data = it.data
                        // first is used as the public key and second as the token; the token is
                        // also sent alongside the encrypted body.
                        val publicKey = data?.first
                        val token = data?.second

                        // The request body is encrypted with the public key and token from the data source
                        val encryptedRequest: String? =
                            if (publicKey != null && token != null) {
                                // Any exception from encryption becomes null, which the check
                                // below reports as the generic error instead of failing the flow.
                                try {
                                    TokenEncryptor.encrypt(
                                        publicKey,
                                        jsonRequest.toString(),
                                        token
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            } else {
                                null
                            }

                        // Example: a pair of (key, null) skips encryption, leaves encryptedRequest
                        // null and emits only the generic error.
                        if (encryptedRequest == null) {
                            emit(Resource.error("Something went wrong", null))
                        } else if (token != null) {
                            // Encryption ran only when both values were present, so token is
                            // non-null here and the check lets it be passed as a non-null
                            // argument.
                            otpRepository.generateOtp(
                                token,
                                GenerateOtpRequest(encryptedRequest)
                            ).collect {
                                when (it.status) {
                                    Status.ERROR -> {
                                        // The error message is parsed as a GenerateOtpResponse and
                                        // attached as data, while the raw message, or the generic
                                        // text when absent, stays as the message.
                                        emit(
                                            Resource.error(
                                                it.message
                                                    ?: "Something went wrong",
                                                Gson().fromJson(
                                                    it.message,
                                                    GenerateOtpResponse::class.java
                                                )
                                            )
                                        )
                                    }
                                    Status.LOADING -> {
                                        emit(Resource.loading(null))
                                    }
                                    Status.SUCCESS -> {
                                        emit(Resource.success(it.data))
                                    }
                                }
                            }
                        }
                    }
                    // A data-source failure is forwarded with its own message and no data, and no
                    // OTP request is sent for it.
                    Status.ERROR -> {
                        emit(Resource.error(it.message ?: "Something went wrong", null))
                    }
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                }
            }

        }

    /**
     * Follows the same steps as generateOTP, differing only in the response type, request body and
     * repository call, so keep both paths in step.
     */
    override fun validateOTP(request: OTPRequest) =
        flow<Resource<OTPValidateResponse>> {
            otpRepository.getDataSource().collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        val jsonRequest = Gson().toJsonTree(request).asJsonObject
                        val data = it.data
                        val publicKey = data?.first
                        val token = data?.second

                        // The request body is encrypted with the public key and token from the data source
                        val encryptedRequest: String? =
                            if (publicKey != null && token != null) {
                                try {
                                    TokenEncryptor.encrypt(
                                        publicKey,
                                        jsonRequest.toString(),
                                        token
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            } else {
                                null
                            }

                        if (encryptedRequest == null) {
                            emit(Resource.error("Something went wrong", null))
                        } else if (token != null) {
                            // The encrypted body is wrapped in ValidateOTPRequest and sent with
                            // the same token used to encrypt it.
                            otpRepository.validateOtp(
                                token,
                                ValidateOTPRequest(encryptedRequest)
                            ).collect {
                                when (it.status) {
                                    Status.ERROR -> {
                                        // As in generation, the error message is parsed into an
                                        // OTPValidateResponse and attached as data alongside the
                                        // message.
                                        emit(
                                            Resource.error(
                                                it.message
                                                    ?: "Something went wrong",
                                                Gson().fromJson(
                                                    it.message,
                                                    OTPValidateResponse::class.java
                                                )
                                            )
                                        )
                                    }
                                    Status.LOADING -> {
                                        emit(Resource.loading(null))
                                    }
                                    Status.SUCCESS -> {
                                        emit(Resource.success(it.data))
                                    }
                                }
                            }
                        }
                    }
                    // A data-source error skips validation for that emission only; later
                    // data-source emissions are still handled.
                    Status.ERROR -> {
                        emit(Resource.error(it.message ?: "Something went wrong", null))
                    }
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                }
            }

        }
}
