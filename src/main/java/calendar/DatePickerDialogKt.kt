package calendar

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable

/**
 * A date picker dialog limited to [minDateMillis]..[maxDateMillis] (and the years between
 * [minimumYear] and [maximumYear]); confirming hands the chosen UTC millis to [onDateListener].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun datePickerDialog(
    maxDateMillis: Long,
    minDateMillis: Long,
    onDateListener: (Long?) -> Unit,
    onDismiss: () -> Unit,
    confirmText: String,
    dismissText: String,
    selectedDate: Long? = null,
    minimumYear: Int? = null,
    maximumYear: Int? = null,
) {
    val years = (minimumYear ?: 1900)..(maximumYear ?: 2100)
    val state = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate ?: maxDateMillis,
        yearRange = years,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis in minDateMillis..maxDateMillis
            override fun isSelectableYear(year: Int) = year in years
        }
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onDateListener(state.selectedDateMillis) }) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } }
    ) { DatePicker(state = state) }
}
