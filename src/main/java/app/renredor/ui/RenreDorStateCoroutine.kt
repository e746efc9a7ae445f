package app.renredor.ui

import androidx.compose.foundation.pager.PagerState
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import kotlinx.coroutines.CoroutineScope

/**
 * First load of the menu: shows the cabin page of the booked cabin class and keeps its index in the state.
 */
internal fun RenreDorStateCoroutine(
    cabinPagerState: PagerState,
    cabinIndex: Int,
    onStateChanged: (RenreDorUIState) -> Unit,
    state: RenreDorUIState,
): suspend CoroutineScope.() -> Unit = {
    cabinPagerState.scrollToPage(cabinIndex)
    onStateChanged(state.copy(cabinClassIndex = cabinIndex))
}
