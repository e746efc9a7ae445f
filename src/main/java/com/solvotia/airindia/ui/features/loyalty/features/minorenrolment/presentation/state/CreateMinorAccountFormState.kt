/*
 * Holds a minor-account form's inputs, per-field error codes and sheet or alert flags, and derives
 * from them whether the form can be submitted.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state

import com.solvotia.airindia.ui.features.authentication.presentation.state.AlertConfig

/**
 * A null error field means no error; nationality defaults to a filled value, so it already passes
 * validation.
 */
data class CreateMinorAccountFormState(
    var title: String? = null,
    var titleError: Int? = null,
    var firstName: String = "",
    var firstNameError: Int? = null,
    var lastName: String = "",
    var lastNameError: Int? = null,
    var nationality: String = "Indian",
    var nationalityCode: String = "IN",
    var nationalityError: Int? = null,
    var consent: Boolean = false,
    var showLoader: Boolean = false,
    var alertConfig: AlertConfig? = null,
    var contactCustomerCartAlertConfig: AlertConfig? = null,
    var parentPhoneNumber: String? = null,
    var parentCountryCode: String? = null,
    var showCountryCodeSheetForPhone: Boolean = false,
    var showCalender: Boolean = false,
    var showTitleSheet: Boolean = false,
    var showNationalitySelection: Boolean = false,
    var showConfirmationAlert: Boolean = false,
    var minorAlreadyExists: Boolean? = null
) {
    /**
     * Recomputed on each read; parent phone fields and minorAlreadyExists play no part, and a
     * default state fails because title is null and consent is false.
     */
    val formIsValid: Boolean
        get() = !title.isNullOrBlank()
                && titleError == null
                && firstName.isNotBlank()
                && firstNameError == null
                && lastName.isNotBlank()
                && lastNameError == null
                && nationality.isNotBlank()
                && nationalityError == null
                && consent
}
