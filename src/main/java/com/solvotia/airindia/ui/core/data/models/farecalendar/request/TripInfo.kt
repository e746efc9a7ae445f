/*
 * Holds two nullable integers, duration and range, with no defaults, so both must be passed.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar.request

data class TripInfo(
    val duration: Int?,
    val range: Int?
)
