/*
 * Turns the cabin classes into tabs and draws them with AddTabs, passing the pager state, the
 * scope and the theme colours AiWhite and AiWhiteAlpha40.
 */
package app.renredor.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import brivenix.ui.AddTabs
import app.pager.PagerTitleWithContent
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightCabinClass
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.AiWhiteAlpha40
import androidx.compose.runtime.Composable

internal class CabinClassChipsContent(
    private val pagerState: PagerState,
    private val cabinClasses: List<FlightCabinClass>,
    private val coroutineScope: CoroutineScope,
) {

    @Composable
    operator fun invoke() {
        // One tab per class in list order, titled by cabinClass.toString(), all sharing
        // ContentLambdaA as content; an empty list yields no tabs, and the list is rebuilt on each
        // recomposition.
        val tabs = cabinClasses.map { PagerTitleWithContent(it.cabinClass.toString(), false, ComposableLambdaHolder.ContentLambdaA) }
        AddTabs(coroutineScope, pagerState, tabs, AiWhite, AiWhiteAlpha40)
    }
}
