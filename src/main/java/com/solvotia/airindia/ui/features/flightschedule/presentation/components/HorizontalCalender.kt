/*
 * Draws a horizontal strip of five consecutive days centred on the selected date, with back and
 * forward arrow buttons that shift the window by five days. Every value is rebuilt from
 * selectedDate on each composition, and taps on a day or an arrow only report a date through
 * onDateSelected, so the strip moves when the caller recomposes with a new selectedDate. Days
 * before today or more than 360 days ahead are gray and cannot be tapped. The back arrow is
 * disabled once today is in view, and the forward arrow once a shown day is more than 357 days
 * ahead. isWithinDateRange decides whether a back press may move the window.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiButtonPrimaryBackground
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.aiXXLightGray
import org.threeten.bp.LocalDate

/**
 * Drawable parameters are resource ids, and each arrow swaps between its enabled and disabled
 * image. A null onDateSelected makes every tap a no-op.
 */
@Composable
fun CalendarComponent(
    previousWeekDrawable: Int,
    nextWeekDrawable: Int,
    disabledPreviousWeekDrawable: Int,
    disabledNextWeekDrawable: Int,
    onDateSelected: ((LocalDate) -> Unit)?,
    selectedDate: LocalDate
) {

    // These are plain locals, not remembered state, so values assigned in click handlers last only
    // until the next recomposition.
    var selectedDateLocal = selectedDate
    // Starting the window two days before the selection keeps it in the middle slot: a selection
    // on the 10th shows the 8th through the 12th.
    var currentWeek = selectedDate.minusDays(2)
    var retrievePreviousDate: LocalDate = selectedDate

    val displayedWeekDates =
        (0 until 5).map { currentWeek.plusDays(it.toLong()) }
    // Disabled when today is one of the five shown days, or when the selection is exactly five
    // days after today.
    var isPreviousArrowDisabled =
        displayedWeekDates.any { it.isEqual(LocalDate.now()) } || selectedDate.minusDays(5)
            .isEqual(LocalDate.now())
    var isNextArrowDisabled =
        displayedWeekDates.any {
            // With today on the 1st, a window containing a day 358 or more days later turns the
            // forward arrow off.
            it.isAfter(LocalDate.now().plusDays(357))
        }
    val context: Context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(aiWhite, shape = RectangleShape),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Covers the window whose first day is today, which the check above already includes.
        if (selectedDate.minusDays(2) == LocalDate.now()) {
            isPreviousArrowDisabled = true
        }
        IconButton(
            onClick = {
                val isWithinRange = isWithinDateRange(retrievePreviousDate)
                if (isWithinRange) {
                    // Going back would reach today or an earlier day, so the window stays put.
                    isPreviousArrowDisabled = true
                } else {
                    isNextArrowDisabled = false
                    isPreviousArrowDisabled = false
                    // With today on the 1st and the 10th selected, the check gives false. The
                    // window moves to the 3rd through the 7th, and the 5th is reported as the new
                    // selection.
                    currentWeek = currentWeek.minusDays(5)
                    retrievePreviousDate = currentWeek.plusDays(2)
                    onDateSelected?.invoke(retrievePreviousDate)
                }
            },
            modifier = Modifier
                .offset(x = -10.dp).shadow(5.dp, CircleShape)
                .background(
                    if (isPreviousArrowDisabled) aiXXLightGray else aiWhite,
                    shape = CircleShape
                ),
            enabled = !isPreviousArrowDisabled
        ) {
            Image(
                painter = painterResource(
                    id = if (isPreviousArrowDisabled) disabledPreviousWeekDrawable else previousWeekDrawable
                ),
                contentDescription = ""
            )

        }
        // Display the current week dates
        displayedWeekDates.forEach { date ->
            isPreviousArrowDisabled = date.isBefore(LocalDate.now())
            isNextArrowDisabled =
                displayedWeekDates.any { item -> item.isAfter(LocalDate.now().plusDays(357)) }
            // Days more than 360 days ahead are also shown gray and get no click handler.
            val displayNextDate = date.isAfter(LocalDate.now().plusDays(360))
            // Equal weights share the row width evenly among the five days. The selected day gets
            // the primary background.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .then(
                        // Only selectable days get a click handler
                        if (!isPreviousArrowDisabled && !displayNextDate) Modifier.clickable(
                            onClick = {
                                selectedDateLocal = date
                                currentWeek = selectedDateLocal.minusDays(2)

                                onDateSelected?.invoke(selectedDateLocal)
                            }
                        ) else Modifier
                    )
                    .background(
                        if (date == selectedDateLocal) aiButtonPrimaryBackground else aiWhite,
                        shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.width(20.dp))
                // The day-of-week enum name is cut to three letters, so MONDAY shows as MON.
                Text(
                    text = date.dayOfWeek.toString().take(3),
                    color = when {
                        (date == selectedDateLocal) -> {
                            aiWhite
                        }

                        else -> {
                            when {
                                isPreviousArrowDisabled||displayNextDate ->
                                    aiGray

                                else ->
                                    aiGray
                            }
                        }
                    },

                    style = AITypography.current.textSmall

                )
                Spacer(modifier = Modifier.width(2.dp))
                // The day number is white when selected, gray when not tappable and black
                // otherwise.
                Text(
                    text = date.dayOfMonth.toString(),
                    color = when {
                        (date == selectedDateLocal) -> {
                            aiWhite
                        }

                        else -> {
                            when {
                                isPreviousArrowDisabled||displayNextDate ->
                                    aiGray

                                else ->
                                    aiBlack
                            }
                        }
                    },
                    style = AITypography.current.bodyR
                )
                Spacer(modifier = Modifier.width(20.dp))
            }


        }
        // Reads the flag as last set in the loop, from the same 357-day test used above.
        val enabled = !isNextArrowDisabled
        IconButton(
            onClick = {
                if (!isNextArrowDisabled) {
                    isNextArrowDisabled = false
                    isPreviousArrowDisabled = false
                    // With the 10th selected, the window moves to the 13th through the 17th, and
                    // the 15th is reported.
                    currentWeek = currentWeek.plusDays(5)
                    // This resets the back-range reference to the date passed in, not to the new
                    // middle day.
                    retrievePreviousDate = selectedDate
                    selectedDateLocal = currentWeek.plusDays(2)
                    onDateSelected?.invoke(selectedDateLocal)
                }
            },
            modifier = Modifier
                .offset(x = 10.dp).shadow(5.dp, CircleShape)
                .background(
                    if (isNextArrowDisabled) aiXXLightGray else aiWhite, shape = CircleShape
                ),
            enabled = enabled
        ) {
            Image(
                painter = painterResource(
                    id = if (isNextArrowDisabled) disabledNextWeekDrawable else nextWeekDrawable
                ),
                contentDescription = ""
            )

        }

    }

}

// True when going back a week would reach today or a past date
fun isWithinDateRange(
    retrievePreviousDate: LocalDate
): Boolean {
    // True when the date is less than five days after today, or exactly five days after today. With today on the
    // 1st, the 6th gives true because the 6th minus five days is the 1st.
    val todayDate = LocalDate.now()
    return retrievePreviousDate.minusDays(5).isBefore(todayDate) || retrievePreviousDate.isEqual(
        todayDate
    ) || retrievePreviousDate.minusDays(5).isEqual(todayDate)

}
