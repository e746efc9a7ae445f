package com.solvotia.airindia.ui.features.mytrip.core.models

/**
 * Data class representing a breakdown of payment components.
 *
 * This class groups the categories of charges associated with a booking,
 * such as base fare, taxes, fees, and additional services, along with the total.
 *
 * fields:
 * @property base Amount representing the base fare of the booking.
 * @property totalFees Total amount of fees associated with the booking.
 * @property additionalServices Amount spent on additional services.
 * @property total Total amount.
 * @property totalTaxes Total amount of taxes applied to the booking.
 *
 */
data class PaymentData (

    var base: Amounts? = null,
    var totalFees: Amounts? = null,
    var additionalServices: Amounts? = null,
    var total: Amounts? = null,
    var totalTaxes: Amounts? = null,
)
