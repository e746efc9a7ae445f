package app.renredor.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import brivenix.ui.AddTabs
import app.pager.PagerTitleWithContent
import androidx.compose.runtime.Composable
import java.util.ArrayList

/** Same as [CabinChipsContent]: the tab row with its default colours. */
internal class CabinChipsPlain(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val chips: ArrayList<PagerTitleWithContent>,
) {

    @Composable
    operator fun invoke() {
        // Makes the same call as CabinChipsContent, so any colour parameters left out take
        // AddTabs' defaults.
        AddTabs(
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            contentWithTitleList = chips,
        )
    }
}
