/*
 * Groups name, sponsor and sequence number, all nullable and defaulting to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class PassengerDetails(
    val name: PassengerName? = null,
    val sponsor: Sponsor? = null,
    val paxSequenceNumber: String? = null
)
