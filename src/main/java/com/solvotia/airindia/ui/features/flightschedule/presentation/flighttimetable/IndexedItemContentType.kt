package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import kotlin.jvm.internal.Lambda

class IndexedItemContentType(
    private val items: List<*>,
) : Lambda<Any?>(1), (Int) -> Any? {

    /**
     * An out-of-range index still throws, because the lookup runs before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is only looked up; every item shares the null content type
        items[index]
        return null
    }
}
