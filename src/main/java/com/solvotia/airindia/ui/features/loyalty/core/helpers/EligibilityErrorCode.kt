/*
 * Pairs each eligibility error code string with an Android string resource for the message shown
 * to the user. Each enum entry holds its code as text, and `errorMessage` turns the entry into a
 * resource id through one `when`. Some codes share a message. Entries with no branch of their own
 * fall back to `R.string.general_error`.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

import com.solvotia.airindia.R

/**
 * The code is kept as a String, so matching against it is a text comparison; "0" and "-997" are
 * plain text like the rest.
 */
enum class EligibilityErrorCode(val code: String) {
    INVALID_DATE("1"),
    INVALID_DEPARTURE_CODE("100"),
    INVALID_DESTINATION_CODE("101"),
    INVALID_FLIGHT_NUMBER("114"),
    INVALID_PNR("129"),
    EXCEEDS_MAXIMUM_SEGMENTS("132"),
    EXCEEDS_MAXIMUM_PASSENGERS("145"),
    INVALID_FFN("260"),
    INVALID_SEGMENT_STATUS("320"),
    MULTIPLE_NAME_MATCHES("384"),
    TICKET_NUMBER_NOT_FOUND("401"),
    FLIGHT_DEPARTED("418"),
    GROUP_PNR_NOT_ALLOWED("461"),
    INVALID_TRAVELLER_NAME("503"),
    TICKET_NOT_FOUND("508"),
    NO_SEATS_AVAILABLE("511"),
    MARRIED_INELIGIBLE("516"),
    NOT_UNIQUE_PNR("517"),
    UPGRADE_FAILED("519"),
    ELIGIBILITY_FAILURE_SSR_RESTRICTED("522"),
    ELIGIBILITY_FAILURE_BOOKING_CLASS_INELIGIBLE("523"),
    ELIGIBILITY_FAILURE_UPGRADED_ALREADY("524"),
    PAX_COUNT_MISMATCH("528"),
    NOT_ENOUGH_POINTS("530"),
    DEPARTURE_DATE_OUTSIDE_WINDOW("550"),
    BOOKING_CLASS_MISMATCH("558"),
    NO_SHOW_BY_PASSENGER("560"),
    FLIGHT_CANCELLED("561"),
    INVOLUNTARY_CANCELLATION("562"),
    INFANT_INCLUDED_IN_PNR("566"),
    UPGRADE_EXCEEDS_BALANCE("1549"),
    NO_MATCHING_FLIGHT_FOUND("38092"),
    /**
     * DEFAULT_ERROR and NO_CODE_ERROR have no branch in errorMessage, so both resolve to
     * general_error through the else.
     */
    DEFAULT_ERROR("-997"),
    NO_CODE_ERROR("0");

    /**
     * This is recomputed on each read and gives a resource id, not the text itself. Because the
     * else catches every unlisted entry, a new entry added without a branch still compiles and
     * silently shows general_error.
     */
    val errorMessage: Int
        get() = when (this) {
            // A bad date gets the generic "some information is invalid" message rather than one
            // specific to dates.
            INVALID_DATE -> R.string.some_information_is_invalid
            INVALID_DEPARTURE_CODE -> R.string.invalid_departure_airport_code
            INVALID_DESTINATION_CODE -> R.string.invalid_destination_airport_code
            INVALID_FLIGHT_NUMBER -> R.string.invalid_flight_number
            INVALID_PNR -> R.string.invalid_pnr
            EXCEEDS_MAXIMUM_SEGMENTS -> R.string.max_allowed_segments_exceeded
            EXCEEDS_MAXIMUM_PASSENGERS -> R.string.exceed_maximum_passengers
            INVALID_FFN -> R.string.invalid_ffn
            INVALID_SEGMENT_STATUS -> R.string.invalid_segment_status
            MULTIPLE_NAME_MATCHES -> R.string.multiple_name_matches
            TICKET_NUMBER_NOT_FOUND -> R.string.ticket_number_not_found_error
            FLIGHT_DEPARTED -> R.string.change_booking_flight_departed
            GROUP_PNR_NOT_ALLOWED -> R.string.group_pnr_not_allowed
            INVALID_TRAVELLER_NAME -> R.string.invalid_traveller_name
            TICKET_NOT_FOUND -> R.string.ticket_not_found
            NO_SEATS_AVAILABLE -> R.string.no_seat_available_error
            MARRIED_INELIGIBLE -> R.string.married_ineligibility_error
            // NOT_UNIQUE_PNR uses invalid_pnr_error, which is a different resource from the
            // invalid_pnr used for INVALID_PNR.
            NOT_UNIQUE_PNR -> R.string.invalid_pnr_error
            // Codes "519" and "522" show the same waitlist message.
            UPGRADE_FAILED, ELIGIBILITY_FAILURE_SSR_RESTRICTED -> R.string.upgrade_failed_exclusive_waitlisted
            ELIGIBILITY_FAILURE_BOOKING_CLASS_INELIGIBLE -> R.string.eligibility_success_not_match_booking_class
            ELIGIBILITY_FAILURE_UPGRADED_ALREADY -> R.string.change_cabin_already_upgraded
            PAX_COUNT_MISMATCH -> R.string.passenger_count_mismatch_error
            NOT_ENOUGH_POINTS -> R.string.not_enough_points
            DEPARTURE_DATE_OUTSIDE_WINDOW -> R.string.eligibility_success_outside_window
            BOOKING_CLASS_MISMATCH -> R.string.booking_class_mismatch
            NO_SHOW_BY_PASSENGER -> R.string.no_show_passenger_error
            // Codes "561" and "562" both map to the flight-cancelled message.
            FLIGHT_CANCELLED, INVOLUNTARY_CANCELLATION -> R.string.change_booking_flight_cancelled
            INFANT_INCLUDED_IN_PNR -> R.string.infant_included_in_pnr
            UPGRADE_EXCEEDS_BALANCE -> R.string.upgrade_exceeded_balance
            NO_MATCHING_FLIGHT_FOUND -> R.string.no_matching_flight_found
            else -> R.string.general_error
        }
}
