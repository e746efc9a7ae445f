/*
 * Turns an item key function into one on list positions by looking up each item before keying it.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import kotlin.jvm.internal.Lambda

class ItemKeyFunction(
    private val key: (item: Any?) -> Any,
    private val items: List<*>
) : Lambda<Any>(1), (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
