package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.datetime.CalendarSelectionMode
import app.datetime.TripType2
import app.typography.AppColors
import calendar.CalendarFareData
import calendar.CalendarModel
import calendar.CalendarUiState
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/** Height and width of one day cell, in dp. */
private const val DAY_CELL = 44f

/**
 * The date picker's month list: for each month of the model a header, the weekday row and one
 * row per week, then a bottom spacer. Dates outside enabledStartDate..enabledEndDate are shown
 * greyed and can't be clicked. The list opens on the month of the selected start date.
 */
@Composable
fun CalendarView(
    title: String?,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    calendarModel: CalendarModel,
    selectionMode: CalendarSelectionMode,
    tripType: TripType2? = null,
    fareData: CalendarFareData? = null,
    buttonText: String? = "",
    onDateClick: (LocalDate) -> Unit,
    enabledStartDate: LocalDate? = null,
    enabledEndDate: LocalDate? = null,
) {
    val calendarUiState = calendarModel.state.value
    val listState = rememberLazyListState()
    LaunchedEffect(calendarModel) {
        val start = calendarUiState.selectedStartDate ?: return@LaunchedEffect
        val month = YearMonth.from(start)
        var index = 0
        for (m in calendarModel.months) {
            if (m.yearMonth == month) {
                listState.scrollToItem(index)
                break
            }
            index += 2 + m.weeks.size
        }
    }
    Column(modifier = modifier) {
        if (!title.isNullOrEmpty()) {
            Text(text = title, color = AppColors.dayColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        BoxWithConstraints {
            // A cell is DAY_CELL wide, or a seventh of the width where that is less.
            val cell = minOf(DAY_CELL, maxWidth.value / 7)
            LazyColumn(state = listState, contentPadding = contentPadding) {
                calendarModel.months.forEach { month ->
                    item(key = month.yearMonth.toString() + "header") {
                        Text(
                            text = month.yearMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)),
                            color = AppColors.dayColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                        )
                    }
                    item(key = month.yearMonth.toString() + "daysOfWeek") {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            WeekdayHeader(padding = cell)
                        }
                    }
                    items(
                        count = month.weeks.size,
                        key = { month.yearMonth.toString() + "/" + (it + 1) },
                    ) { index ->
                        CalendarWeek(
                            tripType = tripType,
                            calendarState = calendarModel,
                            calendarSelectionTypes = selectionMode,
                            calendarUiState = calendarUiState,
                            week = month.weeks[index],
                            onDayClicked = onDateClick,
                            modifier = Modifier.fillMaxWidth(),
                            segmentIndex = 0,
                            startDate = enabledStartDate,
                            endDate = enabledEndDate,
                            fareData = fareData,
                            isLoading = false,
                            height = cell,
                        )
                    }
                }
                item(key = "bottomSpacer") { Spacer(modifier = Modifier.height(24.dp)) }
            }
        }
    }
}

/** One weekday letter, centred in a cell as wide as a day. */
@Composable
internal fun DayOfWeekLabel(label: String, padding: Float) {
    Box(modifier = Modifier.size(padding.dp), contentAlignment = Alignment.Center) {
        Text(text = label, color = AppColors.disabledText, fontSize = 12.sp)
    }
}

/** True when day lies in startDate..endDate; a missing bound doesn't limit. */
internal fun isDayEnabled(day: LocalDate, startDate: LocalDate?, endDate: LocalDate?): Boolean =
    (startDate == null || !day.isBefore(startDate)) && (endDate == null || !day.isAfter(endDate))

/**
 * One day cell. The selected start and end are filled, the days between them shaded, today
 * ringed. A FARE calendar shows the day's fare under its number, the lowest in the accent colour.
 */
@Composable
internal fun Day(
    calendarType: TripType2? = null,
    calendarSelectionTypes: CalendarSelectionMode,
    day: LocalDate,
    calendarState: CalendarModel,
    calendarUIState: CalendarUiState,
    onClick: (LocalDate) -> Unit,
    displayedMonth: YearMonth,
    selectedColor: Color,
    todayBorder: Color,
    dayColor: Color,
    segmentIndex: Int,
    startDate: LocalDate?,
    endDate: LocalDate?,
    tripDateTime: Triple<String, String?, String?>?,
    lowestFare: String?,
    isLoading: Boolean,
    fareData: CalendarFareData?,
    height: Float,
) {
    val enabled = isDayEnabled(day, startDate, endDate)
    val start = calendarUIState.selectedStartDate
    val end = calendarUIState.selectedEndDate
    val selected = day == start || day == end
    val inRange = calendarSelectionTypes == CalendarSelectionMode.MULTI_SELECTION &&
        start != null && end != null && day.isAfter(start) && day.isBefore(end)
    var cell = Modifier
        .size(height.dp)
        .semantics { contentDescription = day.toString() }
    cell = when {
        selected -> cell.background(selectedColor, CircleShape)
        inRange -> cell.background(selectedColor.copy(alpha = 0.12f))
        day == LocalDate.now() -> cell.border(1.dp, todayBorder, CircleShape)
        else -> cell
    }
    val textColor = when {
        !enabled -> AppColors.disabledText
        selected -> Color.White
        else -> dayColor
    }
    Box(
        modifier = cell.clickable(enabled = enabled) { onClick(day) },
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = day.dayOfMonth.toString(),
                color = textColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            )
            val fare = tripDateTime?.second
            if (calendarType == TripType2.FARE && enabled && fare != null) {
                Text(
                    text = fare,
                    color = if (selected) Color.White else if (fare == lowestFare) AppColors.accent else AppColors.fareNote,
                    fontSize = 9.sp,
                )
            }
        }
    }
}
