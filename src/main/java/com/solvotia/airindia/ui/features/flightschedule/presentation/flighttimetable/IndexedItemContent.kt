/*
 * Renders one flight schedule entry for the element at a given list position. The element is read
 * as Data. When it has flights, FlightItemDetails draws a copy of that list together with a
 * formatted duration.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleUIState
import kotlin.jvm.internal.Lambda

class IndexedItemContent(
    private val items: List<*>,
    private val uiState: FlightScheduleUIState,
) : Lambda<Unit>(4),
    (LazyItemScope, Int, Composer?, Int) -> Unit {

    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int,
    ) {
        // An element of another type fails this cast. A null element, or a null flight list,
        // leaves the item empty.
        val dataList = items[index] as Data?
        dataList?.flights?.let { list ->
            FlightItemDetails(
                uiState,
                list.toMutableList(),
                dataList.duration?.toInt()?.let { DateUtils.formatFlightDuration(it) } ?: ""
            )
        }

    }
}
