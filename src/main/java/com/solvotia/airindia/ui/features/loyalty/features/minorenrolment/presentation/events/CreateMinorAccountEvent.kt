/*
 * Declares a closed set of form events, each a small data class holding what a handler needs: new
 * field text or choices, focus flags for validation, calendar and sheet visibility, and a
 * connectivity flag on submit. Because the parent is sealed, a when over these events can be
 * exhaustive.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events

sealed class CreateMinorAccountEvent {

    /**
     * Connectivity arrives as a plain Boolean stored in the event.
     */
    data class OnSubmitButtonClick(val isConnected:Boolean): CreateMinorAccountEvent()

    data class UpdateFirstName(val firstName: String): CreateMinorAccountEvent()
    /**
     * Each Validate event holds only a focus flag and no text.
     */
    data class ValidateFirstName(val hasFocus:Boolean):CreateMinorAccountEvent()

    data class UpdateLastName(val lastName: String): CreateMinorAccountEvent()
    data class ValidateLastName(val hasFocus:Boolean):CreateMinorAccountEvent()

    data class UpdateEmail(val email: String): CreateMinorAccountEvent()
    data class ValidateEmail(val hasFocus:Boolean):CreateMinorAccountEvent()

    data class UpdatePhoneNumber(val phoneNumber: String): CreateMinorAccountEvent()
    data class ValidatePhoneNumber(val hasFocus:Boolean):CreateMinorAccountEvent()

    data class UpdatePhoneNumberCountryCode(val countryCode: String): CreateMinorAccountEvent()
    data class UpdateTitle(val title: String): CreateMinorAccountEvent()

    /**
     * dob is nullable, so this event can also carry no date.
     */
    data class UpdateDateOfBirth(val dob:Long?): CreateMinorAccountEvent()
    /**
     * Name and code are separate strings and are not checked against each other here.
     */
    data class UpdateNationality(val nationality: String,val nationalityCode: String): CreateMinorAccountEvent()
    data class UpdateConsent(val consent: Boolean): CreateMinorAccountEvent()

    /**
     * The wanted visibility is a Boolean, so one event type serves both opening and closing.
     */
    data class ShowOrHideCalenderForDob(val isVisible: Boolean): CreateMinorAccountEvent()

    data class ShowOrHideTitleSheet(val isVisible: Boolean): CreateMinorAccountEvent()

    data class ShowOrHideNationalitySheet(val isVisible: Boolean): CreateMinorAccountEvent()

    data class ShowOrHideCountryCodeSheet(val isVisible: Boolean): CreateMinorAccountEvent()



}
