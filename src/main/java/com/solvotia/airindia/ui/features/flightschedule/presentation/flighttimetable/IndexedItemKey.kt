/*
 * Turns a key function of index and item into one of index alone by looking up the item in the
 * list.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import kotlin.jvm.internal.Lambda

class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<*>,
) : Lambda<Any>(1),
    (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
