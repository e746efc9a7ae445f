/*
 * Lazy-list item that draws WeekdayHeader with the modifier and spacing captured at construction;
 * the item scope, composer and change flags it receives are not used.
 */
package app.calendar.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DaysOfWeekItem(
    private val modifier: Modifier,
    private val spacing: Float
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        WeekdayHeader(
            modifier = modifier,
            spacing = spacing,
        )
    }
}
