/*
 * Wraps an optional list of airline entries, each with a mutable numeric uId plus optional id and
 * name.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

data class AirlineResponse(
    val data: List<AirlineResponseData>? = null
) {

    @Serializable
    data class AirlineResponseData(
        var uId: Int,

        val id: String? = null,

        val name: String? = null
    )
}
