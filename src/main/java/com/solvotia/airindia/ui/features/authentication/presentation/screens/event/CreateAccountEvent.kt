/*
 * Lists the actions the create-account form can raise, as subclasses of one sealed class: sheet
 * and calendar visibility toggles, field updates, focus-based validation requests, alert handling
 * and submission. Because the class is sealed, a `when` over these events can be exhaustive.
 */
package com.solvotia.airindia.ui.features.authentication.presentation.screens.event

sealed class CreateAccountEvent {
    data class ShowOrHideNationalitySheet(val isVisible: Boolean) : CreateAccountEvent()
    data class ShowOrHideTitleSheet(val isVisible: Boolean) : CreateAccountEvent()
    data class ShowOrHideCalenderForDob(val isVisible: Boolean) : CreateAccountEvent()
    data class ShowOrHideCountryCodeSheet(val isVisible: Boolean) : CreateAccountEvent()
    /**
     * The date is nullable, so this event can carry either a picked date or none.
     */
    data class UpdateDateOfBirth(val dob: Long?) : CreateAccountEvent()
    /**
     * The name and its code travel together in one event.
     */
    data class UpdateNationality(val nationality: String, val nationalityCode: String) :
        CreateAccountEvent()

    data class UpdateTitle(val title: String) : CreateAccountEvent()
    data class UpdateFirstName(val firstName: String) : CreateAccountEvent()
    data class UpdateLastName(val lastName: String) : CreateAccountEvent()
    data class UpdatePhoneNumber(val phoneNumber: String) : CreateAccountEvent()
    data class UpdatePhoneNumberCountryCode(val countryCode: String) : CreateAccountEvent()
    data class UpdateEmail(val email: String) : CreateAccountEvent()
    data class UpdateConsent(val consent: Boolean) : CreateAccountEvent()
    data class UpdateParentConfirmation(val parentConfirmed: Boolean) : CreateAccountEvent()
    /**
     * Validation events carry only the field's focus state, not its text.
     */
    data class ValidateFirstName(val hasFocus: Boolean) : CreateAccountEvent()
    data class ValidateLastName(val hasFocus: Boolean) : CreateAccountEvent()
    data class ValidatePhoneNumber(val hasFocus: Boolean) : CreateAccountEvent()
    data class ValidateEmail(val hasFocus: Boolean) : CreateAccountEvent()
    data object ClearAlertMessage : CreateAccountEvent()
    /**
     * Connectivity is supplied by the sender when the click happens.
     */
    data class OnSubmitButtonClick(val isConnected: Boolean) : CreateAccountEvent()
    data object ShowNetworkError : CreateAccountEvent()
    data object OnConfirmationAlertLeftButtonClick : CreateAccountEvent()
    /**
     * This event holds a lambda, so data-class equality compares that function by reference.
     */
    data class OnConfirmationAlertRightButtonClick(val navigateToEmailVerificationScreen: (userName: String, password: String) -> Unit) :
        CreateAccountEvent()
}
