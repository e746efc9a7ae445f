/*
 * Adapts a fare-calendar search callback into a six-argument function object. It forwards the two
 * dates, the later numbers and the trip type to an optional wrapped search.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import callbacks.FareCalendarSearchCallback
import com.solvotia.airindia.ui.core.helper.enums.TripType
import org.threeten.bp.LocalDate as CalendarDate
import kotlin.jvm.internal.Lambda

internal class FareCalendarSearchListener1(
  private val searchInstanceFareForCalendar: FareCalendarSearchCallback<CalendarDate?, CalendarDate?, Int?, Int?, Int, TripType, Unit>?) :
  Lambda<Unit>(6), FareCalendarSearchCallback<CalendarDate?, CalendarDate?, Int?, Int?, Int, TripType, Unit> {
  // The third value is not forwarded; the search always receives null in its place.
  override fun invoke(
    firstDate: CalendarDate?, secondDate: CalendarDate?, firstNumber: Int?, secondNumber: Int?, thirdNumber: Int, tripType: TripType) {
    // With no wrapped search, the safe call makes invoke do nothing. Otherwise the other five
    // arguments keep their order and positions.
    searchInstanceFareForCalendar?.invoke(firstDate, secondDate, null, secondNumber, thirdNumber, tripType)
  }

}
