package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable as m_2

data class AirlineResponse(
    val data: List<AirlineResponseData>? = null
) {

    /**
     * uId is mutable and part of equals/hashCode, so changing it alters equality.
     */
    @m_2
    data class AirlineResponseData(
        var uId: Int,

        val id: String? = null,

        val name: String? = null
    )
}
