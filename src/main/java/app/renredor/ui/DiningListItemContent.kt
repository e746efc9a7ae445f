/*
 * Draws one dining list item as a full-width box: a black horizontal pager whose pages are drawn
 * by CabinClassPagerPage, and over it a centred column with the dining legend, the flight info
 * chip and a faint disclaimer. One remembered integer state is shared by every pager page and by
 * the column's ContentSizeListener, which onSizeChanged calls with the column's measured size each
 * time that size changes. The callback handed to showFlightInfo only sets expandedState to true.
 */
package app.renredor.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.dining2.DiningLegend
import app.dining2.showFlightInfo
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightCabinClass
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiWhite
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of a dining list item: the cabin-class pager, with the dining legend, flight info chip
 * and disclaimer laid over it in the same box.
 *
 * The overlay column's measured size is reported through a remembered [ContentSizeListener].
 */
internal class DiningListItemContent(
    private val pagerState: PagerState,
    private val cabinClasses: List<FlightCabinClass>,
    private val uiState: RenreDorUIState,
    private val expandedState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Box stacks its children, so the column, declared after the pager, is drawn over it, and
        // both are anchored top-start.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Starts at 0 and survives recomposition; the same state object goes to every pager
            // page and to the size listener, so all of them work with one value.
            val cabinPagerHeight = remember { mutableIntStateOf(0) }

            // Page count and current page come from pagerState; each page receives its index along
            // with the shared height state.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AiBlack),
            ) { page ->
                CabinClassPagerPage(cabinClasses, cabinPagerHeight, page)
            }

            // Remembered, so onSizeChanged is given the same listener instance on every
            // recomposition.
            val sizeListener = remember { ContentSizeListener(cabinPagerHeight) }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged(sizeListener),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DiningLegend()
                Spacer(modifier = Modifier.height(10.dp))
                // Remembered without keys, so the lambda from the first composition is reused; it
                // sets expandedState to true and never back to false.
                val onFlightInfoExpand: () -> Unit = remember { { expandedState.value = true } }
                showFlightInfo(
                    uiState,
                    uiState.selectedFlightDetails?.departureCode,
                    uiState.selectedFlightDetails?.arrivalCode,
                    onFlightInfoExpand,
                )

                Spacer(modifier = Modifier.height(2.dp))
                val disclaimerText = stringResource(id = R.string.airline_msg_disclaimer_text)
                // Drawn at 40% opacity, with a 10sp size passed through nonScaledSp.
                Text(
                    text = disclaimerText,
                    style = AITypography.current.bodyXSmall,
                    color = AiWhite,
                    fontSize = with(ExtensionFunctions) { 10.sp.nonScaledSp },
                    modifier = Modifier.alpha(0.4f)
                )
            }
        }
    }
}
