/*
 * Renders one pager page by passing FilterContent the shared filters state, the selected filter
 * position read at composition time and the page index, plus a modifier sized within the enclosing
 * column.
 */
package com.bratano.aicomponents.filter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.bratano.aicomponents.filter.models.Filters

class FilterPageContent(
    private val thisColumn: ColumnScope,
    private val filters: MutableState<List<Filters>>,
    private val filterPosition: MutableIntState
) {
    @Composable
    operator fun invoke(thisPager: PagerScope, currentPageIndex: Int) {
        FilterContent(
            with(thisColumn) {
                // weight is a ColumnScope extension, hence the with(thisColumn) block; with fill
                // set to true the page takes all the height left in the column.
                Modifier
                    .fillMaxWidth(1f)
                    .weight(1f, true)
            },
            filters,
            filterPosition.intValue,
            currentPageIndex
        )
    }
}
