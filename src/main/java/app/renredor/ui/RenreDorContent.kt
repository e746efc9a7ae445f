/*
 * Renders a dining screen from two paged lists: menu pages built from state.flightMenuUIData and
 * cabin pages built from the selected stop-over's cabin classes. Each list has its own pager
 * state; the cabin pager starts at state.cabinClassIndex and the menu pager at page 0.
 * LaunchedEffect blocks receive these pagers with the state and callbacks, and a LazyColumn built
 * by DiningLazyListBuilder draws the content from the same values.
 */
package app.renredor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.pager.PagerTitleWithContent
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.aiGreyG50

class RenreDorContent(
    val state: RenreDorUIState,
    val onStopOverSelected: ((RenreDorUIState) -> Unit)?,
    val scrollState: PaddingValues,
    val theme: LazyListState,
    val onCabinClassesChanged: (List<String>) -> Unit,
    val selectedCabinClassState: MutableState<String>,
    val notifyStopOverState: MutableState<Boolean>,
    val isLoadingState: State<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(1.0f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Build menus
            val menusDrinks = arrayListOf<PagerTitleWithContent>()
            // Counts repeats of each title: 0 on first sight, then one more per suffix handed out.
            // For three Lunch entries, the second renames the earlier page to Lunch 1 and takes
            // Lunch 2. The third finds no bare Lunch left and takes Lunch 3.
            val seenTitles = mutableMapOf<String, Int>()
            state.flightMenuUIData?.entries?.forEach { entry ->
                val parts = entry.key.toString().split("_")
                // Keys without an underscore are skipped, and only the second part becomes the
                // title, so a key a_b_c gives b.
                if (parts.isNotEmpty() && parts.size >= 2) {
                    var title = parts[1]
                    if (seenTitles.containsKey(title)) {
                        for (item in menusDrinks) {
                            if (item.title.equals(title)) {
                                seenTitles[title] = (seenTitles[title] ?: 0) + 1
                                item.title += " ${seenTitles[title]}"
                            }
                        }
                        seenTitles[title] = (seenTitles[title] ?: 0) + 1
                        title += " ${seenTitles[title]}"
                    } else {
                        seenTitles[title] = 0
                    }
                    menusDrinks.add(
                        PagerTitleWithContent(
                            title = title,
                            isNotificationBubble = false,
                            content = { FlightDrinksContent(entry, state)() },
                        )
                    )
                }
            }

            // Scope handed to DiningLazyListBuilder; Compose cancels it when this call leaves
            // composition.
            val coroutineSheetState = rememberCoroutineScope()
            val menuPagerState = rememberPagerState(
                initialPage = 0,
                initialPageOffsetFraction = 0.0f,
                pageCount = MenuCountLambda(menusDrinks),
            )

            // Build cabinClassList filtered by non-empty menus
            val cabinClassList = state.renreDorDetailsList
                ?.getOrNull(state.selectedJourneyStopOverIndex)
                ?.flightCabinClassWithMenuCode
                ?.keys?.toList()
                ?.filter { key ->
                    state.renreDorDetailsList
                        ?.getOrNull(state.selectedJourneyStopOverIndex)
                        ?.flightCabinClassWithMenuCode?.get(key)
                        ?.isEmpty() != true
                }

            // cabinClassList keeps keys whose menu-code value is non-empty or null, because a null
            // value makes the check null, not true. The list is null when the stop-over index is
            // out of range.
            val cabinPagerState = rememberPagerState(
                initialPage = state.cabinClassIndex,
                initialPageOffsetFraction = 0.0f,
                pageCount = CabinClassCountLambda(cabinClassList),
            )

            // Initialize selected cabin class on first load
            onStopOverSelected?.let { onStateChanged ->
                val tabIdx = cabinClassList?.indexOfFirst {
                    // Maps the request's cabin code to the display name it must equal; the cast
                    // throws if state.data is not a FlightMenuRequest. A code with no match gives
                    // -1, and a null list gives 0.
                    it.cabinClass == when ((state.data as FlightMenuRequest).cabinClass) {
                        "eco" -> "Economy"
                        "first" -> "First Class"
                        "business" -> "Business"
                        "ecoPremium" -> "Premium Economy"
                        else -> null
                    }
                }.let { it ?: 0 }

                // Keyed on Unit, so the block runs once each time this enters composition, with -1
                // raised to page 0.
                LaunchedEffect(
                    key1 = Unit,
                    block = RenreDorStateCoroutine(cabinPagerState, tabIdx.coerceAtLeast(0), onStateChanged, state),
                )
            }

            // While the flag is true, the block restarts on each cabinClassIndex change; once
            // false, it leaves composition and is cancelled.
            if (state.notifyStopOverChanged) {
                LaunchedEffect(
                    key1 = state.cabinClassIndex,
                    block = StopOverChangedCoroutine(cabinPagerState, state),
                )
            }

            Box(modifier = Modifier.padding(scrollState).wrapContentSize()) {
                // currentPage is snapshot state, so a page change recomposes here and restarts the
                // keyed block, cancelling its previous run.
                val selectedIndex = cabinPagerState.currentPage
                LaunchedEffect(
                    key1 = selectedIndex,
                    block = CabinClassSyncCoroutine(
                        state, cabinPagerState, onCabinClassesChanged, menuPagerState,
                        cabinClassList, onStopOverSelected, selectedCabinClassState,
                    ),
                )

                // The list is padded by scrollState and scrolls with the caller's LazyListState
                // held in theme.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(1.0f)
                        .background(aiGreyG50, RectangleShape),
                    state = theme,
                    content = DiningLazyListBuilder(
                        state, cabinPagerState, cabinClassList,
                        notifyStopOverState, menusDrinks, menuPagerState,
                        isLoadingState, coroutineSheetState,
                    ),
                )
            }
        }
    }
}
