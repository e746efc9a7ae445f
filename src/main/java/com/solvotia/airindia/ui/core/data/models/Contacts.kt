/*
 * Groups one contact's text fields; every field is a nullable var defaulting to null, so an
 * instance can start empty.
 */
package com.solvotia.airindia.ui.core.data.models

data class Contacts(
    var contactType: String? = null,
    var category: String? = null,
    var purpose: String? = null,
    var deviceType: String? = null,
    var number: String? = null,
    var countryPhoneExtension: String? = null,
    var address: String? = null
)
