/*
 * Fills a LazyColumn with the whole calendar and then aligns its scroll position. For each month
 * it adds a header item, a weekday-names item and one item per week, and after all months it adds
 * a single bottom spacer. Density, the scroll flag and the width are read from their holders while
 * items are built. After building, a coroutine on the given scope syncs the list state and passes
 * the first visible index to walkStateFor.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.datetime.CalendarSelectionMode
import app.datetime.TripType2
import calendar.CalendarFareData
import calendar.CalendarModel
import calendar.CalendarUiState
import org.threeten.bp.LocalDate as CalendarDate
import dates.DateUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WeekLazyColumnContent(
    private val weeks: CalendarModel,
    private val scope: CoroutineScope,
    private val dateState: TripType2,
    private val callbacks: CalendarUiState,
    private val onDayClick: (CalendarDate) -> Unit,
    private val colorScheme: CalendarSelectionMode,
    private val selectedDay: CalendarDate,
    private val today: CalendarDate,
    private val config: CalendarFareData,
    private val scrollState: Ref.BooleanRef,
    private val density: MutableIntState,
    private val sizeState: MutableState<Dp>,
    private val listState: LazyListState
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        with(listScope) {
            for (month in weeks.months) {
                // These three values are read once per month during this pass; the week rows
                // receive them as position, highlight and spacing.
                val spacingPx = density.intValue
                val scrollX = scrollState.element
                val width = sizeState.value.value
                // The header key joins the day name, the year-month id and a suffix, so "MONDAY"
                // with id 7 gives "MONDAY7header". The "daysOfWeek" suffix below keeps the two
                // per-month keys apart.
                val itemKey = DateUtils.dayOfWeekOf(month.yearMonth.firstDay).name + month.yearMonth.id + "header"
                item(key = itemKey, content = DayNameHeaderItem(month))
                // One modifier fills the width and pins content to the top; the weekday header and
                // every week row of this month share it.
                val spacing = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top)
                val dayKey = DateUtils.dayOfWeekOf(month.yearMonth.firstDay).name + month.yearMonth.id + "daysOfWeek"
                item(key = dayKey, content = DaysOfWeekItem(spacing, width))
                items(
                    count = month.weeks.size,
                    key = ItemKeyMapper(ItemKeyFactory(month), month.weeks),
                    contentType = ContentTypeMapper(month.weeks),
                    itemContent = WeekItemContent(
                        days = month.weeks,
                        weekState = dateState,
                        weekData = weeks,
                        colorScheme = colorScheme,
                        callbacks = callbacks,
                        onDayClick = onDayClick,
                        modifier = spacing,
                        position = spacingPx,
                        selectedDay = selectedDay,
                        today = today,
                        config = config,
                        highlight = scrollX,
                        spacing = width
                    )
                )
            }
            item(key = "bottomSpacer", content = CalendarItems.bottomSpacer)
        }
        // Syncs the list position with the calendar state once the items are laid out
        scope.launch {
            CalendarScrollManager.updateCalendarListState(callbacks, weeks, listState)
            // The index is read only after updateCalendarListState has returned, so walkStateFor
            // sees the list state that call left behind.
            val index = listState.firstVisibleItemIndex
            walkStateFor(callbacks, weeks, index)
        }
    }
}
