/*
 * Three ways to name a calendar day; DateUtils.convertDateToUtcMillis turns each one into a
 * LocalDate.
 */
package com.solvotia.airindia.ui.core.helper

import androidx.compose.runtime.Stable
import org.threeten.bp.LocalDate

@Stable
sealed interface DateInput {
    data class LocalDateInput(val localDate: LocalDate) : DateInput

    data class StringInput(val dateString: String, val format: String) : DateInput

    data class YmdInput(val year: Int, val month: Int, val day: Int) : DateInput
}
