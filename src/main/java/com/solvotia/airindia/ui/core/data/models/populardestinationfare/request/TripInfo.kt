/*
 * Carries an optional trip duration and a nullable range value.
 */
package com.solvotia.airindia.ui.core.data.models.populardestinationfare.request

data class TripInfo(
    val duration: Int? = null,
    val range: Int?,
)
