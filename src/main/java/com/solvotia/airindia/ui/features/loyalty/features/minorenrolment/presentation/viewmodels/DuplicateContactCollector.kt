/*
 * Turns contact-duplication responses into MinorViewModel state by writing straight into its
 * _emailState, _phoneNumberState and _akamaiState flows. A SUCCESS result either marks a
 * duplicated field with an error or stores the returned tokens. Any other status is first checked
 * for a bot-detection or forbidden message, which sets challenge or error state. The message is
 * then parsed with Gson as a ContactDuplicationErrorBody, whose field and code pick the email and
 * phone error strings. This collector only sets errors and tokens and never clears them, so
 * earlier values stay until something else resets them.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationErrorBody
import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationResponse
import com.solvotia.airindia.ui.features.authentication.presentation.state.AKAMAIState
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.lang.reflect.Type

internal class DuplicateContactCollector<T> (
    private val model: MinorViewModel
) : FlowCollector<Resource<ContactDuplicationResponse>> {
    /**
     * Each change goes through MutableStateFlow.update, which applies its lambda atomically
     * against concurrent writers.
     */
    override suspend fun emit(resource: Resource<ContactDuplicationResponse>) {
        if (resource.status == Status.SUCCESS) {
            // hasError must be exactly true; false or null falls through to the token branch.
            // Field names match case-insensitively, and null errors or fields other than email and
            // phone are skipped.
            if (resource.data?.hasError == true) {
                resource.data?.errors?.forEach { error ->
                    when(error?.field?.lowercase()) {
                        "email" -> {
                            model._emailState.update { state ->
                                state.copy(emailError = R.string.akamai_email_duplication_error)
                            }
                        }
                        "phone" -> {
                            model._phoneNumberState.update { state ->
                                state.copy(phoneNumberError = R.string.akamai_phone_duplication_error)
                            }
                        }
                    }
                }
            } else {
                // A token replaces the stored token only when present; a null token leaves that state
                // unchanged.
                resource.data?.emailToken?.let {
                    model._emailState.update { emailState ->
                        emailState.copy(emailToken = it)
                    }
                }
                resource.data?.phoneToken?.let {
                    model._phoneNumberState.update { phoneState ->
                        phoneState.copy(phoneNumberToken = it)
                    }
                }
            }
        } else {
            // This is an exact, case-sensitive comparison. The bot state is replaced outright
            // rather than copied, so earlier error flags are dropped. The challenge context is
            // null when there are no headers and empty when the header is missing.
            if(resource.message == "Akamai Bot Detected") {
                model._akamaiState.update {
                    AKAMAIState(
                        showChallenge = true,
                        challengeContext = resource.headers?.let { headers -> headers["akamai-bm-challenge-context"] ?: "" }
                    )
                }
            } else if(resource.message == "Forbidden") {

                // The generic retry error appears only when the response carries a non-blank
                // challenge-context header. A forbidden reply without that header leaves the bot
                // state unchanged.
                resource.headers?.get("akamai-bm-challenge-context")?.let {
                    if(it.isNotBlank()) {
                        model._akamaiState.update {
                            AKAMAIState(
                                isError = true,
                                errorTitle = model.context.getString(R.string.akamai_generic_error),
                                errorMessage = model.context.getString(R.string.akamai_retry_message)
                            )
                        }
                    }
                }
            }

            // Runs for every non-success result, including the two messages above. A message that
            // is not JSON of this shape throws and becomes null, and Gson returns null for a null
            // message. Either way the method ends with no field errors set.
            val errorBody: ContactDuplicationErrorBody? =  try {
                val contactDuplicationErrorBodyType: Type = ContactDuplicationErrorBodyType().type
                Gson().fromJson<ContactDuplicationErrorBody>(resource.message, contactDuplicationErrorBodyType)
            } catch (e: Exception) {
                null
            }

            if (errorBody == null) {
                return
            }

            // The field is compared lowercased and the code uppercased. For example, field "Email
            // and Phone" with code "user_present" gives the email-not-available error here and the
            // phone-not-available error below. Field "phone" with code "DOMAIN_BLOCKED" gives
            // contact-not-supported here, because the else branch checks only the code.
            val emailError = when (errorBody.field?.lowercase()) {
                "email", "email and phone" -> {
                    when (errorBody.code?.uppercase()) {
                        "USER_PRESENT" -> R.string.akamai_email_not_available_error
                        else -> R.string.akamai_contact_not_supported_error
                    }
                }

                else -> {
                    when (errorBody.code?.uppercase()) {
                        "DOMAIN_BLOCKED" -> R.string.akamai_contact_not_supported_error
                        else -> null
                    }
                }
            }

            // Mirrors the email mapping. A matching field picks not-available for USER_PRESENT and
            // not-supported otherwise, while other fields react only to PHONE_BLOCKED. A null
            // field and a null code yield null for both errors.
            val phoneNoError = when (errorBody.field?.lowercase()) {
                "phone", "email and phone" -> {
                    when (errorBody.code?.uppercase()) {
                        "USER_PRESENT" -> R.string.akamai_phone_not_available_error
                        else -> R.string.akamai_phone_not_supported_error
                    }
                }

                else -> {
                    when (errorBody.code?.uppercase()) {
                        "PHONE_BLOCKED" -> R.string.akamai_phone_not_supported_error
                        else -> null
                    }
                }
            }

            // Only non-null results touch state, so a body that maps to nothing leaves both fields
            // as they were.
            emailError?.let {
                model._emailState.update { state ->
                    state.copy(emailError = emailError)
                }
            }
            phoneNoError?.let {
                model._phoneNumberState.update { state ->
                    state.copy(phoneNumberError = phoneNoError)
                }
            }
        }
    }
}
