package app.renredor.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightCabinClass
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the visible cabin page changes: asks for the menus of that cabin (its menu codes on the
 * selected stop-over), shows their first tab and keeps the cabin in the state.
 */
internal fun CabinClassSyncCoroutine(
    state: RenreDorUIState,
    cabinPagerState: PagerState,
    onCabinClassesChanged: (List<String>) -> Unit,
    menuPagerState: PagerState,
    cabinClassList: List<FlightCabinClass>?,
    onStateChanged: ((RenreDorUIState) -> Unit)?,
    selectedCabinClassState: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    val index = cabinPagerState.currentPage
    cabinClassList?.getOrNull(index)?.let { cabin ->
        selectedCabinClassState.value = cabin.cabinClass.orEmpty()
        val menuCodes = state.renreDorDetailsList
            ?.getOrNull(state.selectedJourneyStopOverIndex)
            ?.flightCabinClassWithMenuCode?.get(cabin)
        if (!menuCodes.isNullOrEmpty()) onCabinClassesChanged(menuCodes)
        if (menuPagerState.pageCount > 0) menuPagerState.scrollToPage(0)
        onStateChanged?.invoke(state.copy(cabinClassIndex = index, cabinClassName = cabin.cabinClass))
    }
}
