package com.solvotia.airindia.ui.features.authentication.presentation.viewmodel

import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationErrorBody
import com.google.gson.reflect.TypeToken

/**
 * TypeToken subclass for Gson deserialization of the
 * signup API error payload.
 *
 * A concrete subclass keeps the generic type information
 * that Gson needs.
 */
class SignupErrorType : TypeToken<ContactDuplicationErrorBody>()
