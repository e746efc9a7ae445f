package calendar

import org.threeten.bp.YearMonth

/**
 * number is the zero-based row index within yearMonth's grid.
 */
data class Week(val number: Int, val yearMonth: YearMonth)
