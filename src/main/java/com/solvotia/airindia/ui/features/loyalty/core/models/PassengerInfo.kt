/*
 * Mutable, all-nullable record of a passenger's id, name parts and ticket number.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class PassengerInfo(
    var id: Int? = null,
    var title: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var ticketNumber: String? = null
)
