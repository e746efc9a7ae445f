/*
 * Shows a loyalty-profile date picker inside a bottom sheet: the user first picks a year in an
 * overlay, then picks dates within that year. The chosen year is kept in remembered state, and
 * each change to it recomputes the year-start string and, from that, the min, max, start and end
 * dates passed to DateSelectionContent. A second remembered flag shows or hides the year overlay,
 * and a remembered colour tints the sheet header to match whichever layer is in front. Confirming
 * reports the dates as epoch milliseconds and then dismisses; the close action and system back
 * also end in onDismiss.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.calendar

import analytics.trackLinkClick
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.core.helper.toYearStartDateTime
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiCalendarYearAppBar
import com.solvotia.airindia.ui.ui.theme.AiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import app.calendar.ui.DateSelectionContent
import app.datetime.CalendarSelectionMode
import datetime.parseLocalDate
import datetime.toEpochMillis
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import sheet.BottomSheet

@Composable
fun LoyaltyCalenderScreen(
    calendarSelectionType: CalendarSelectionMode,
    onDateSelection: (Long, Long) -> Unit,
    onDismiss: () -> Unit
) {
    // Logs the page load as "Calendar", the same name used as the first argument of both
    // trackLinkClick events below.
    OnPageLoadEvent(
        pageName = "Calendar",
    )

    // MULTI_SELECTION gets the date_of_birth label; every other selection mode gets
    // wedding_anniversary.
    val buttonText =
        if (calendarSelectionType == CalendarSelectionMode.MULTI_SELECTION)
            stringResource(R.string.date_of_birth) else stringResource(R.string.wedding_anniversary)


    // System back calls onDismiss straight away, even while the year overlay is showing, and does
    // not send the close analytics event.
    BackHandler {
        onDismiss()
    }


    // Kept as a "yyyy" string in local time, and converted with toInt() wherever it is compared
    // with the selected year.
    val currentYear = DateUtils.getCurrentDateTime("yyyy", isUTC = false)
    val context = LocalContext.current
    // Mutable year state
    val selectedYear = remember { mutableIntStateOf(currentYear.toInt()) }
    // Starts as true, so the screen opens with the year overlay in front and the user picks a year
    // before the calendar is usable.
    val showBottomSheet = remember { mutableStateOf(true) }

    // Recomputed on every recomposition from the selected year, so choosing a new year moves all
    // the date bounds below.
    val calendarStartDate = toYearStartDateTime(selectedYear.intValue)
    // Header tint that follows the overlay: AiCalendarYearAppBar while the year picker is in
    // front, AiWhite once it has closed.
    var appbarBackgroundColor by remember {
        mutableStateOf(
            AiCalendarYearAppBar
        )
    }
    BottomSheet(
        headerTitleColor = appbarBackgroundColor,
        headerTitle = stringResource(R.string.year).uppercase(),
        headerContent = {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AiLightOnPrimary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AiLightOnPrimary)
                            .padding(top = 2.dp, end = 24.dp, bottom = 2.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(end = 18.dp)
                                .border(1.dp, AiRedR500, RoundedCornerShape(6.dp))
                                .background(AiTransparent, RoundedCornerShape(6.dp))
                                .padding(horizontal = 16.dp, vertical = 6.dp)
                        ) {
                            val customTypography = AITypography.current
                            // Opens the year picker overlay
                            Text(
                                text = stringResource(R.string.close),
                                modifier = Modifier
                                    .background(AiTransparent)
                                    .clickable {
                                        // Puts the header back to its year-picker tint at the same
                                        // moment the overlay reopens, matching its initial state.
                                        appbarBackgroundColor = AiCalendarYearAppBar
                                        showBottomSheet.value = true
                                    },
                                color = AiBlack,
                                style = customTypography.subTitleLN
                            )
                        }
                    }
                    // The first selectable day is today for the current year, otherwise the start of the selected year
                    val minDate: LocalDate? = if (selectedYear.intValue == currentYear.toInt()) {
                        LocalDate.now()
                    } else {
                        try {
                            // The same start string is parsed here with an explicit pattern, but
                            // with parseLocalDate further down.
                            LocalDate.parse(calendarStartDate, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                        } catch (e: Exception) {
                            // On a parse failure minDate is null rather than the call failing, and
                            // that null is passed on to DateSelectionContent.
                            e.printStackTrace()
                            null
                        }
                    }
                    // The range ends on the last day (Dec 31) of the selected year. If the start
                    // string fails to parse, it falls back to today.
                    val maxDate = parseLocalDate(calendarStartDate)?.plusYears(1L)?.minusDays(1L) ?: LocalDate.now()
                    // For the current year the visible start is today's local date from DateUtils;
                    // for any other year it is the parsed year start.
                    val startDate = if (selectedYear.intValue == currentYear.toInt()) {
                        parseLocalDate(DateUtils.getCurrentDateTime("yyyyMMdd", isUTC = false))
                    } else {
                        parseLocalDate(calendarStartDate)
                    }
                    // endDate is 361 days after the parsed start, so for a start on the year's
                    // first day it falls just before the maxDate computed above.
                    DateSelectionContent(
                        calendarSelectionTypes = calendarSelectionType,
                        startDate = startDate,
                        endDate = parseLocalDate(calendarStartDate)?.plusDays(361L) ?: LocalDate.now(),
                        buttonText = buttonText,
                        minDate = minDate,
                        maxDate = maxDate,
                        enabledEndDate = maxDate,
                        onDatesSelected = { fromDate, toDate ->
                            trackLinkClick("Calendar", "Calendar - Confirm", null, null)
                            onDateSelection(toEpochMillis(fromDate), toEpochMillis(toDate))
                            onDismiss()
                        }
                    )
                }
                // The overlay is the Box's last child, so it is drawn above the calendar column,
                // and BottomCenter anchors it to the bottom edge.
                if (showBottomSheet.value) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                            // Both callbacks hide the overlay and switch the header to AiWhite;
                            // only the first one changes selectedYear, which recomputes the date
                            // bounds.
                            YearSelectionBottomSheetContent(
                                { year ->
                                    selectedYear.intValue = year
                                    // Hiding the overlay is what brings the recomputed calendar
                                    // for the new year to the front.
                                    showBottomSheet.value = false
                                    appbarBackgroundColor = AiWhite
                                },
                                {
                                    // Cancel keeps the previous selectedYear, so the calendar
                                    // stays on the year it was already showing.
                                    showBottomSheet.value = false
                                    appbarBackgroundColor = AiWhite
                                }
                            )
                        }
                    }
                }
            }
        },
        onDismissAction = {
            trackLinkClick("Calendar", "Calendar - Close", null, null)
            onDismiss()
        }
    )

}
