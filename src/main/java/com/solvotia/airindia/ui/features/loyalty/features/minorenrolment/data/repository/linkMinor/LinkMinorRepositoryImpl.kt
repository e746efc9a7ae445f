/*
 * Validates a minor and links an existing minor through the minor-enrolment API, and turns each
 * raw result into a Resource that carries either the server response or a ready-to-show error
 * message. Each method first builds a request from the public key with apiRequestFormatter. It
 * then runs the call inside networkBoundResource on the IO dispatcher and awaits it. Finally it
 * maps the status, the response code and any error codes to a result. The two methods follow the
 * same steps and differ only in their success code and in the error codes they turn into text.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor

import android.content.Context
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.helper.apiRequestFormatter
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.LinkMinorResponse
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorRequest
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.linkminor.ValidateMinorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no state between calls beyond the injected service and context, which supplies every
 * message text.
 */
class LinkMinorRepositoryImpl(
    val minorEnrollAPIService: MinorEnrollAPIService,
    val applicationContext: Context
) : LinkMinorRepository {

    /**
     * Generic fallback text, used whenever no more specific message can be chosen.
     */
    private fun getMsgUnableToProcessRequest(): String {
        return applicationContext.getString(R.string.unable_to_process_request)
    }

    override suspend fun linkExistingMinor(
        validateMinorRequest: LinkMinorRequest,
        publicKey: String
    ): Resource<LinkMinorResponse> = withContext(Dispatchers.IO) {
        // When the formatter yields null, the API is never called and the generic message comes
        // back with null data.
        val request = apiRequestFormatter(publicKey, validateMinorRequest)
            ?: return@withContext Resource.error(
                applicationContext.getString(R.string.unable_to_process_request),
                null
            )

        // The awaited value is matched as a Resource and then split on its status.
        return@withContext when (val response = networkBoundResource {
            minorEnrollAPIService.linkExistingMinor(request)
        }.await()) {
            is Resource -> when (response.status) {
                Status.SUCCESS -> {
                    // A null hasError counts as no error here, so code MINOR_LINKED with hasError
                    // null is still a success and the response is returned as is.
                    if (response.data?.code == "MINOR_LINKED" && response.data?.hasError != true) {
                        // link existing minor success
                        response
                    } else if (response.data?.hasError == true) {
                        // other error message
                        var errorMessage = response.data?.errors?.getOrNull(0)?.message

                        // data cannot be null on this branch, since hasError == true requires it.
                        // Upper-casing does not change a numeric code such as "4000".
                        when (response.data!!.code.uppercase()) {
                            "4000" -> {
                                // Every error entry is checked. If any entry is
                                // MINOR_LIMIT_EXCEEDED, its text replaces the server's first
                                // message.
                                response.data!!.errors?.forEach {
                                    when (it.code) {
                                        "MINOR_LIMIT_EXCEEDED" -> {
                                            errorMessage = applicationContext.getString(R.string.text_maximum_five_children_allowed)
                                        }
                                    }
                                }
                            }
                        }

                        // A success status whose body has no usable message still reaches the
                        // caller as an error. Without a first message or a known code, the generic
                        // text is used.
                        Resource.error(
                            errorMessage
                                ?: getMsgUnableToProcessRequest(),
                            null
                        )
                    } else {
                        // unable to process request message
                        Resource.error(
                            getMsgUnableToProcessRequest(),
                            null
                        )
                    }
                }

                else -> {
                    // Only the exact text "Unauthorized" is passed on, so callers can tell it
                    // apart. Every other failure becomes the generic message.
                    if (response.message == "Unauthorized") {
                        Resource.error(
                            data = null,
                            msg = "Unauthorized"
                        )
                    } else {
                        Resource.error(
                            getMsgUnableToProcessRequest(),
                            null
                        )
                    }
                }
            }
        }
    }

    override suspend fun validateMinor(
        validateMinorRequest: ValidateMinorRequest,
        publicKey: String
    ): Resource<ValidateMinorResponse> = withContext(Dispatchers.IO) {
        // A null request short-circuits exactly as in linkExistingMinor.
        val request = apiRequestFormatter(publicKey, validateMinorRequest)
            ?: return@withContext Resource.error(
                applicationContext.getString(R.string.unable_to_process_request),
                null
            )

        return@withContext when (val response = networkBoundResource {
            minorEnrollAPIService.validateMinor(request)
        }.await()) {
            is Resource -> when (response.status) {
                Status.SUCCESS -> {
                    // Success needs code EMAIL_MATCH with hasError not true. Any other code
                    // without an error flag ends in the generic message below.
                    if (response.data?.code == "EMAIL_MATCH" && response.data?.hasError != true) {
                        // validate minor success
                        response
                    } else if (response.data?.hasError == true) {
                        // other error message
                        var errorMessage = response.data?.errors?.getOrNull(0)?.message

                        // Two code groups are mapped. "4000" is matched on named error codes, and
                        // FIELD_VALIDATION_ERRORS on the numeric code "4209".
                        when (response.data!!.code.uppercase()) {
                            "4000" -> {
                                // Entries are applied in order, so the last recognised one wins.
                                // For example, errors [MEMBERSHIP_NOT_FOUND, EMAIL_MISMATCH] end
                                // with the email-mismatch text.
                                response.data!!.errors?.forEach {
                                    when (it.code) {
                                        "MEMBERSHIP_NOT_FOUND" -> {
                                            errorMessage = applicationContext.getString(R.string.text_membership_not_found)
                                        }

                                        "MINOR_ALREADY_LINKED" -> {
                                            errorMessage = applicationContext.getString(R.string.text_minor_id_linked_to_another_account)
                                        }

                                        "NOT_MINOR" -> {
                                            errorMessage = applicationContext.getString(R.string.msg_fill_correct_minor_dob)
                                        }

                                        "EMAIL_MISMATCH" -> {
                                            errorMessage = applicationContext.getString(R.string.minor_enrolment_email_mismatch_error)
                                        }
                                    }
                                }
                            }

                            "FIELD_VALIDATION_ERRORS" -> {
                                // Code 4209 in a field-validation response maps to the same
                                // membership-not-found text as MEMBERSHIP_NOT_FOUND.
                                response.data!!.errors?.forEach {
                                    when (it.code) {
                                        "4209" -> {
                                            errorMessage = applicationContext.getString(R.string.text_membership_not_found)
                                        }
                                    }
                                }
                            }
                        }

                        // If no error entry is recognised, the first server message is kept. If
                        // that is missing too, the generic message is used.
                        Resource.error(
                            errorMessage
                                ?: getMsgUnableToProcessRequest(),
                            null
                        )
                    } else {
                        // unable to process request message
                        Resource.error(
                            getMsgUnableToProcessRequest(),
                            null
                        )
                    }
                }

                else -> {
                    // As in linkExistingMinor, only the literal "Unauthorized" message is
                    // forwarded unchanged.
                    if (response.message == "Unauthorized") {
                        Resource.error(
                            data = null,
                            msg = "Unauthorized"
                        )
                    } else {
                        Resource.error(
                            getMsgUnableToProcessRequest(),
                            null
                        )
                    }
                }
            }
        }
    }

}
