/*
 * Holds one boarding pass as an immutable-by-default data record whose validity is computed from
 * its fields on each read. Only myTripReference and flightNumber must be supplied. Every other
 * field defaults to null, and Id defaults to 0.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

/**
 * The four var fields (isMissingPasses, nameType, arrivalTerminal and zoneInfo) can be changed
 * after construction, and data-class equality still compares them. isValid is declared in the
 * body, so equals and copy ignore it. isValid never looks at seat, gate, terminal or the older
 * qrCode. So a pass with a null seat but all fourteen checked fields filled counts as valid. A
 * pass with qrCode set but qrCodeNew empty does not.
 */
data class BoardingPass(
    val Id: Long = 0,
    val boardingPassId: String? = null,
    val myTripReference: String,
    val journeyId: String? = null,
    val flightNumber: String,
    val boardingDate: String? = null,
    val departureCode: String? = null,
    val departureDate: String? = null,
    val arrivalCode: String? = null,
    val arrivalDate: String? = null,
    val name: String? = null,
    val classType: String? = null,
    val seat: String? = null,
    val terminal: String? = null,
    val gate: String? = null,
    val boardingNo: String? = null,
    val qrCode: String? = null,
    val qrCodeNew: String? = null,
    val qrCodeDownloadLink: String? = null,
    val eTicketNumber: String? = null,
    val frequentFlyer: String? = null,
    val companyCode: String? = null,
    val allianceTierLevel: String? = null,
    val tierLevel: String? = null,
    val addOns: List<String>? = null,
    val boardingPassString: String? = null,
    val imgUrl: String? = null,
    val departureCityName: String? = null,
    val arrivalCityName: String? = null,
    val hasPsaPreCheck: Boolean? = null,
    var isMissingPasses: Boolean? = null,
    var nameType: String? = null,
    var arrivalTerminal: String? = null,
    var zoneInfo: String?= null
) {
    /**
     * True when all of the required boarding pass fields are non-empty.
     */
    val isValid: Boolean
        get() = !flightNumber.isNullOrEmpty() &&
                !boardingDate.isNullOrEmpty() &&
                !myTripReference.isNullOrEmpty() &&
                !departureCode.isNullOrEmpty() &&
                !departureDate.isNullOrEmpty() &&
                !arrivalCode.isNullOrEmpty() &&
                !arrivalDate.isNullOrEmpty() &&
                !name.isNullOrEmpty() &&
                !classType.isNullOrEmpty() &&
                !qrCodeNew.isNullOrEmpty() &&
                !eTicketNumber.isNullOrEmpty() &&
                !boardingPassString.isNullOrEmpty() &&
                !departureCityName.isNullOrEmpty() &&
                !arrivalCityName.isNullOrEmpty()
}
