/*
 * Converts the attribute DTO into the UI Attributes model; JvmName makes Java callers see the
 * extension through a class named AirportAttributesDTOKt.
 */
@file:JvmName("AirportAttributesDTOKt")

package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata.Attributes

/**
 * Copies ten fields one to one and drops the createdAt, publishedAt and updatedAt timestamps.
 */
fun AirportAttributesDTO.toAttributes(): Attributes {

    return Attributes(
        airportCity = airportCity,
        airportCode = airportCode,
        countryCode = countryCode,
        airportName = airportName,
        countryName = countryName,
        latitude = latitude,
        longitude = longitude,
        isPopular = isPopular,
        isGroup = isGroup,
        groupCode = groupCode
    )
}
