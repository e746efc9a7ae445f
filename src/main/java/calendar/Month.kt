package calendar

import org.threeten.bp.YearMonth

/**
 * weeks holds one row per grid week, numbered from zero.
 */
data class Month(val yearMonth: YearMonth, val weeks: List<Week>)
