/*
 * Renders one date cell of a lazy horizontal row. The cell's width comes from the number of days,
 * and its colours depend on whether its date is the selected one. All inputs arrive through the
 * constructor, and invoke takes only the item scope and index, so one instance can draw every cell
 * of the row.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.flighttimetable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGray
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiRose
import com.solvotia.airindia.ui.ui.theme.aiWhite
import components.TabTitle
import org.threeten.bp.LocalDate

/**
 * Draws one date cell of a horizontal list: the first three letters of the weekday, then the day of the month, then an icon
 * showing whether flights exist for that date.
 */
private class FlightDetailsItemLambda(
    private val items: List<LocalDate>,
    private val days: List<LocalDate>,
    private val selectedDate: LocalDate,
    private val isFlightAvailable: (LocalDate, List<*>) -> Boolean,
    private val flightList: List<*>,
    private val checkedDrawable: Int,
    private val uncheckedDrawable: Int
) {
    /**
     * Must run inside a lazy list item, because the scope is what makes fillParentMaxWidth
     * available. itemIndex must be a valid index into items.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        val date = items[itemIndex]
        // LocalDate equality compares the calendar date, so only a cell whose date matches
        // selectedDate exactly gets the rose background and red text.
        val isSelected = date == selectedDate
        // The width fraction is taken from the size of days, not items. With 7 days, each cell
        // fills 1/7 of the parent's width.
        val alpha = 1f / days.size
        Box(
            modifier = with(scope) { Modifier.fillParentMaxWidth(alpha) }
                .height(60.dp)
                .background(
                    color = if (isSelected) aiRose else aiWhite,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
            ) {
                // The weekday's name is upper case, so MONDAY is shown as MON.
                val text = date.dayOfWeek.toString().take(3)
                TabTitle(
                    centerText = text,
                    color = if (isSelected) aiRedR500 else aiGray,
                    actualFontSize = AITypography.current.textSmall
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The day of the month is printed without padding, so the 5th shows as 5, not 05.
                TabTitle(
                    centerText = date.dayOfMonth.toString(),
                    color = if (isSelected) aiRedR500 else aiBlack,
                    actualFontSize = AITypography.current.bodyR
                )
                // The caller's predicate decides availability, and flightList is passed to it
                // unchanged. The result only chooses which of the two drawables appears; both are
                // 16dp with an empty content description.
                if (isFlightAvailable(date, flightList)) {
                    Image(
                        painter = painterResource(id = checkedDrawable),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                } else {
                    Image(
                        painter = painterResource(id = uncheckedDrawable),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}
