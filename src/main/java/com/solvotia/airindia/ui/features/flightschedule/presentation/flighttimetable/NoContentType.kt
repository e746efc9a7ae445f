/*
 * A content-type function that returns null for any item it is given.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import kotlin.jvm.internal.Lambda

object NoContentType : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
