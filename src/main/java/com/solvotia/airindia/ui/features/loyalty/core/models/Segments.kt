/*
 * Models one flight segment of an upgrade, pairing the flight with its booked, upgraded and PNR
 * cabin classes, a company identifier and a price.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each field by its SerializedName key, and every field defaults to null.
 */
data class Segments(

    @SerializedName("flight")
    var flight: UpgradeFlightDetails? = null,

    @SerializedName("bookedCabinClass")
    var bookedCabinClass: BookedCabinClass? = null,

    @SerializedName("upgradedClass")
    var upgradedClass: UpgradedClass? = null,

    @SerializedName("pnrBookedClass")
    var pnrBookedClass: PnrBookedClass? = null,

    @SerializedName("companyIdentifier")
    var companyIdentifier: String? = null,

    @SerializedName("price")
    var price: PriceSaua? = null


)
