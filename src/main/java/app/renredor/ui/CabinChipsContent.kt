package app.renredor.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import brivenix.ui.AddTabs
import app.pager.PagerTitleWithContent
import androidx.compose.runtime.Composable
import java.util.ArrayList

/** Variant that leaves the tab row's colours at their defaults. */
internal class CabinChipsContent(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val chips: ArrayList<PagerTitleWithContent>,
) {

    @Composable
    operator fun invoke() {
        // The chips are passed as given, and any colour parameters left out take AddTabs'
        // defaults.
        AddTabs(
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            contentWithTitleList = chips,
        )
    }
}
