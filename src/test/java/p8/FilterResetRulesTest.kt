package p8

import androidx.compose.runtime.mutableStateOf
import com.bratano.aicomponents.filter.ResetFiltersAction
import com.bratano.aicomponents.filter.models.FilterType
import com.bratano.aicomponents.filter.models.FilterTypes
import com.bratano.aicomponents.filter.models.Filters
import com.bratano.aicomponents.filter.models.SubFilters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterResetRulesTest {
    private fun list(vararg selected: Boolean) = FilterType.List(
        listOf(FilterTypes(subFilters = selected.mapIndexed { i, s -> SubFilters(id = i + 1L, isSelected = s) }))
    )

    private fun selection(filter: Filters) =
        (filter.filterTypes as FilterType.List).list.single().subFilters!!.map { it.isSelected }

    @Test
    fun resetClearsMultiSelectionKeepsOnlyTheDefaultAndEmptiesNumberFields() {
        val filters = mutableStateOf(
            listOf(
                Filters(filterTypes = list(true, true), allowMultipleSelection = true, defaultSelectionSubFilterId = 1),
                Filters(filterTypes = list(false, true, false), allowMultipleSelection = false, defaultSelectionSubFilterId = 3),
                Filters(filterTypes = list(true, false)),
                Filters(filterTypes = FilterType.NumberInputField("1,200")),
            )
        )

        ResetFiltersAction(filters)()

        val reset = filters.value
        assertEquals(listOf(false, false), selection(reset[0]))
        assertEquals(listOf(false, false, true), selection(reset[1]))
        assertEquals(listOf(false, false), selection(reset[2]))
        assertEquals("", (reset[3].filterTypes as FilterType.NumberInputField).value)
        assertEquals(listOf(false, true, false, false), reset.map { it.isSelected() })
    }
}
