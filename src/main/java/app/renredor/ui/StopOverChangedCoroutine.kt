package app.renredor.ui

import androidx.compose.foundation.pager.PagerState
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import kotlinx.coroutines.CoroutineScope

/**
 * After another stop-over was picked: brings the cabin pager to the cabin index held in the state.
 */
internal fun StopOverChangedCoroutine(
    cabinPagerState: PagerState,
    state: RenreDorUIState,
): suspend CoroutineScope.() -> Unit = {
    if (state.cabinClassIndex in 0 until cabinPagerState.pageCount) {
        cabinPagerState.scrollToPage(state.cabinClassIndex)
    }
}
