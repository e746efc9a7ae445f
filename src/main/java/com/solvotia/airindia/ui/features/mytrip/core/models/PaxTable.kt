package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * Data class representing a Passenger table record.
 *
 * Contains information about passengers linked to a specific trip (`myTripReference`).
 *
 * Fields:
 * @property id Unique identifier for the row (defaults to 0).
 * @property myTripReference Reference to the trip this passenger belongs to.
 * @property firstName Passenger's first name.
 * @property lastName Passenger's last name.
 * @property passengerType Type of passenger.
 * @property retrievePnrPaxId PNR passenger ID used during retrieval.
 * @property journeyApiPersonalId Optional passenger ID used in the Journey API.
 * @property title Optional title.
 * @property ffpNumber Optional frequent flyer program number.
 * @property gender Optional gender information.
 * @property dateOfBirth Optional date of birth.
 * @property ticketNumber Optional airline ticket number.
 * @property mobileNumber Optional mobile number.
 * @property email Optional email address.
 * @property retrievePnrAccompanyPaxId Optional PNR ID of an accompanying passenger.
 * @property journeyApiAccompanyPersonalId Optional accompanying passenger ID used in the Journey API.
 *
 * Validation Methods:
 * - `isValid()`: Checks that required fields such as `myTripReference`, `firstName`, `lastName`, `passengerType`, and `ticketNumber` are not empty.
 * - `isValidTimeToThink()`: Checks only core fields (non-ticket related).
 */
data class PaxTable(
    val id: Int = 0,

    var myTripReference: String,

    var firstName: String,

    var lastName: String,

    var passengerType: String,

    var retrievePnrPaxId: String,

    var journeyApiPersonalId: String? = null,
    var title: String? = null,
    var ffpNumber: String? = null,
    var gender: String? = null,
    var dateOfBirth: String? = null,
    var ticketNumber: String? = null,
    var mobileNumber: String? = null,
    var email: String? = null,
    var retrievePnrAccompanyPaxId: String? = null,
    var journeyApiAccompanyPersonalId: String? = null
) {
    /**
     * Validates that all required fields are filled and a ticket number is present.
     *
     * @return true if all required fields are non-empty, false otherwise
     */
    fun isValid(): Boolean {
        // ticketNumber is nullable, so isNullOrEmpty() rejects both null and "". The other fields
        // are non-null and need only isNotEmpty(). Whitespace such as " " still counts as filled.
        // retrievePnrPaxId and the optional contact fields are not part of either check.
        return myTripReference.isNotEmpty()
                && firstName.isNotEmpty()
                && lastName.isNotEmpty()
                && passengerType.isNotEmpty()
                && !ticketNumber.isNullOrEmpty()
    }

    /**
     * Validates that only the essential fields (excluding ticket number) are present.
     *
     * @return true if essential core fields are non-empty, false otherwise
     */
    fun isValidTimeToThink(): Boolean {
        // These are the same four checks isValid() makes, without the ticket. So any row passing
        // isValid() also passes here, and a row whose ticketNumber is null or "" passes only here.
        // Keep the two lists in step.
        return myTripReference.isNotEmpty()
                && firstName.isNotEmpty()
                && lastName.isNotEmpty()
                && passengerType.isNotEmpty()
    }
}
