/*
 * Holds one account-creation form's state: field values, a nullable Int error slot beside each
 * validated field, the terms and consent flags, and flags or configs for the loader, alerts and
 * selection sheets. All properties are var, so they can change in place.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.state

/**
 * Because every property has a default, CreateAccountFormState() is a blank form with no title,
 * empty names and no errors. Nationality starts as "Indian" with code "IN", not empty, and every
 * Boolean starts false.
 */
data class CreateAccountFormState(
    var title: String? = null,
    var titleError: Int? = null,

    var firstName: String = "",
    var firstNameError: Int? = null,

    var lastName: String = "",
    var lastNameError: Int? = null,

    var nationality: String = "Indian",
    var nationalityCode : String = "IN",
    var nationalityError: Int? = null,

    var acceptedTerms:Boolean = false,
    var consent:Boolean = false,

    var showLoader:Boolean = false,
    var alertConfig: AlertConfig? = null,
    var contactCustomerCartAlertConfig: AlertConfig? = null,
    var showCountryCodeSheetForPhone:Boolean = false,

    var showCalender: Boolean = false,
    var showTitleSheet: Boolean = false,
    var showNationalitySelection: Boolean = false,
    var showConfirmationAlert:Boolean = false
)
