/*
 * Holds the airport list; both the list and its entries may be null.
 */
package com.solvotia.airindia.ui.features.quadetra.core.models

data class ResponsePayload(
    val `data`: List<Airport?>? = null
)
