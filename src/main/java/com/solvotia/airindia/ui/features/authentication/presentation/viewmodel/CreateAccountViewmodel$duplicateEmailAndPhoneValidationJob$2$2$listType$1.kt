package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationErrorBody
import com.google.gson.reflect.TypeToken

/**
 * TypeToken subclass used by Gson to deserialize a single
 * ContactDuplicationErrorBody from a duplicate-check
 * error message.
 *
 * Note: despite the variable name `listType`, this is used
 * as a Type for deserializing a single error body, not a List.
 */
class DuplicateEmailAndPhoneErrorType : TypeToken<ContactDuplicationErrorBody>()
