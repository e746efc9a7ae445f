/*
 * Subclassing TypeToken keeps the generic argument at runtime. This gives Gson the Type that
 * DuplicateContactCollector needs to parse a ContactDuplicationErrorBody.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels

import com.solvotia.airindia.ui.features.authentication.core.models.ContactDuplicationErrorBody
import com.google.gson.reflect.TypeToken

internal class ContactDuplicationErrorBodyType : TypeToken<ContactDuplicationErrorBody>()
