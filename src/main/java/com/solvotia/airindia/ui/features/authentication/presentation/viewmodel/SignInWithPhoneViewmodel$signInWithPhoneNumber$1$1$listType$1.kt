package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationErrorBody
import com.google.gson.reflect.TypeToken

/**
 * TypeToken subclass for deserializing the phone
 * duplication / sign-up error payload into
 * [ContactDuplicationErrorBody].
 *
 * A concrete subclass keeps the generic type information
 * that Gson needs.
 */
class SignInWithPhoneErrorType : TypeToken<ContactDuplicationErrorBody>()
