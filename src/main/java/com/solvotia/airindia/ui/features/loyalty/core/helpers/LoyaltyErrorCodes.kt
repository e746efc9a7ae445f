/*
 * Pairs each loyalty API error code string with an enum constant, and each constant with a string
 * resource ID for showing to the user. getErrorMessage groups the codes into a few messages. Every
 * field or identifier validation failure shares one message, while rate limiting, blocked
 * redemption and service unavailability each get their own. The when has no else branch, so adding
 * a constant stops compilation until that constant is given a message.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

import com.solvotia.airindia.R

enum class LoyaltyErrorCodes(val code: String) {
    BAD_REQUEST("LOY-400000"),
    FIELD_VALIDATION("LOY-400002"),
    MEMBERSHIP_ID_INVALID("LOY-400101"),
    TYPE_INVALID("LOY-402003"),
    CARRIER_CODE_INVALID("LOY-402004"),
    FIRST_NAME_INVALID("LOY-402019"),
    LAST_NAME_INVALID("LOY-402005"),
    INVALID_TITLE("LOY-402001"),
    SPONSOR_MEMBERSHIP_ID_INVALID("LOY-402013"),
    ID_INVALID("LOY-402014"),
    PAX_SEQUENCE_NUMBER_INVALID("LOY-402006"),
    PNR_INVALID("LOY-402007"),
    TICKET_NUMBER_INVALID("LOY-402008"),
    FLIGHT_NUMBER_INVALID("LOY-402009"),
    IATA_CODE_INVALID("LOY-402000"),
    DATE_FORMAT_INVALID("LOY-402012"),
    CABIN_CLASS_INVALID("LOY-402010"),
    COMPANY_IDENTIFIER_INVALID("LOY-402011"),
    COMPANY_CODE_INVALID("LOY-402020"),
    PNR_BOOKING_INVALID("LOY-402017"),
    UPGRADE_CLASS_INVALID("LOY-402016"),
    AWARD_CODE_INVALID("LOY-402015"),
    INSUFFICIENT_AWARD("LOY-425001"),
    NO_ELIGIBILITY("LOY-425002"),
    /**
     * LOY-429 is shorter than the other LOY codes, all of which have six digits.
     */
    EXCEEDED_RATE_LIMIT("LOY-429"),
    INTERNAL_SERVER_ERROR("LOY-500000"),
    CRYPTO_ERROR("LOY-500003"),
    REDEMPTION_BLOCKED("LOY-423004"),
    NO_CONFIRMATION_DATA("LOY-425003"),
    /**
     * This is the only code with a COM- prefix instead of LOY-.
     */
    SERVICE_UNAVAILABLE("COM-50300");

    /**
     * Returns a resource ID rather than text, so the caller must resolve it through Resources. For
     * example, INSUFFICIENT_AWARD yields R.string.insufficient_award, while PNR_INVALID falls into
     * the validation group and yields R.string.field_validation.
     */
    fun getErrorMessage(): Int {
        return when (this) {
            BAD_REQUEST,
            NO_ELIGIBILITY,
            NO_CONFIRMATION_DATA -> R.string.common_check_health_message_1

            INSUFFICIENT_AWARD -> R.string.insufficient_award
            FIELD_VALIDATION,
            MEMBERSHIP_ID_INVALID,
            TYPE_INVALID,
            CARRIER_CODE_INVALID,
            FIRST_NAME_INVALID,
            LAST_NAME_INVALID,
            INVALID_TITLE,
            SPONSOR_MEMBERSHIP_ID_INVALID,
            ID_INVALID,
            PAX_SEQUENCE_NUMBER_INVALID,
            PNR_INVALID,
            TICKET_NUMBER_INVALID,
            FLIGHT_NUMBER_INVALID,
            IATA_CODE_INVALID,
            DATE_FORMAT_INVALID,
            CABIN_CLASS_INVALID,
            COMPANY_IDENTIFIER_INVALID,
            COMPANY_CODE_INVALID,
            PNR_BOOKING_INVALID,
            UPGRADE_CLASS_INVALID,
            AWARD_CODE_INVALID -> {
                R.string.field_validation
            }

            EXCEEDED_RATE_LIMIT -> R.string.exceed_rate_limit
            REDEMPTION_BLOCKED -> R.string.redemption_blocked
            SERVICE_UNAVAILABLE -> R.string.server_unavailable

            // Server and crypto failures share a resource separate from the one used for
            // BAD_REQUEST; the two resource names differ only by the _1 suffix.
            INTERNAL_SERVER_ERROR,
            CRYPTO_ERROR -> R.string.common_check_health_message
        }
    }
}
