/*
 * Fills a lazy list with a leading item, a pinned header and a body, and is passed wherever a
 * LazyListScope content lambda is expected. The header stacks a cabin-class tab row above a menu
 * tab row. Each row reads its selected tab from its own pager state, cabinPagerState or
 * menuPagerState. The body is either a cabin-class message or a pager over menuList.
 * collapsedState changes only the corner clipping of the cabin tab row.
 */
package app.renredor.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dining2.RenreDorComposables
import app.pager.PagerTitleWithContent
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightCabinClass
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.aiBlack
import kotlinx.coroutines.CoroutineScope

/**
 * collapseRequest goes to the leading item, while collapsedState is only read here to pick the
 * cabin row's clip shape.
 */
internal class DiningLazyListBuilder(
    private val state: RenreDorUIState,
    private val cabinPagerState: PagerState,
    private val cabinClassList: List<FlightCabinClass>?,
    private val collapseRequest: MutableState<Boolean>,
    private val menuList: ArrayList<PagerTitleWithContent>,
    private val menuPagerState: PagerState,
    private val collapsedState: androidx.compose.runtime.State<Boolean>,
    private val coroutineScope: CoroutineScope
) : (LazyListScope) -> Unit {
    /**
     * The opt-in is needed because stickyHeader is an experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                // orEmpty turns a null cabin list into an empty one, so the leading item never
                // gets null.
                DiningListItemContent(cabinPagerState, cabinClassList.orEmpty(), state, collapseRequest)(this)
            }

            // The header stays pinned while the list scrolls, so both tab rows remain reachable
            // under long menus.
            stickyHeader {
                // Cabin class tabs
                state.renreDorDetailsList?.getOrNull(state.selectedJourneyStopOverIndex)
                    ?.flightCabinClassWithMenuCode?.takeIf { it.isNotEmpty() }
                    ?.apply {
                        // This runs only when the selected stop-over's details exist and hold a
                        // non-empty menu-code list; getOrNull makes an out-of-range stop-over
                        // index hide the cabin tabs. The tabs themselves still come from
                        // cabinClassList.
                        cabinClassList?.let {
                            // With more than 2 classes, e.g. 3, the row scrolls; with 1 or 2 it
                            // uses a fixed TabRow.
                            if (it.size > 2) {
                                // Collapsed gives square corners, expanded rounds only the two
                                // bottom corners by 30dp.
                                androidx.compose.material3.ScrollableTabRow(
                                    modifier = Modifier
                                        .clip(if (collapsedState.value) RoundedCornerShape(0) else RoundedCornerShape(bottomStart = 30.dp, bottomEnd = 30.dp)),
                                    selectedTabIndex = cabinPagerState.currentPage,
                                    containerColor = aiBlack,
                                    indicator = { TabIndicatorBar(tabState = cabinPagerState)(it) },
                                    tabs = { CabinClassChipsContent(cabinPagerState, it, coroutineScope)() }
                                )
                            } else {
                                androidx.compose.material3.TabRow(
                                    modifier = Modifier
                                        .clip(if (collapsedState.value) RoundedCornerShape(0) else RoundedCornerShape(bottomStart = 30.dp, bottomEnd = 30.dp)),
                                    selectedTabIndex = cabinPagerState.currentPage,
                                    containerColor = aiBlack,
                                    indicator = { TabIndicatorLine(tabState = cabinPagerState)(it) },
                                    tabs = {
                                        CabinClassChipsWithOther(cabinPagerState, it, coroutineScope)()
                                    }
                                )
                            }
                        }
                    }

                // Menu tabs
                if (menuList.size > 2) {
                    // Same threshold as the cabin tabs: 3 or more menus scroll. This row is drawn
                    // even when the cabin tabs are skipped.
                    androidx.compose.material3.ScrollableTabRow(
                        modifier = Modifier.fillMaxSize(),
                        selectedTabIndex = menuPagerState.currentPage,
                        indicator = { TabIndicatorHighlight(tabState = menuPagerState)(it) },
                        tabs = { CabinChipsContent(coroutineScope, menuPagerState, menuList)() }
                    )
                } else {
                    androidx.compose.material3.TabRow(
                        modifier = Modifier.fillMaxSize(),
                        selectedTabIndex = menuPagerState.currentPage,
                        indicator = { TabIndicatorBorder(tabState = menuPagerState)(it) },
                        tabs = { CabinChipsPlain(coroutineScope, menuPagerState, menuList)() }
                    )
                }
            }

            // The message appears only when both lists are non-null and empty; if either is null,
            // the pager is shown instead.
            if (state.flightDrinksUIData?.isEmpty() == true && state.flightMenuUIData?.isEmpty() == true) {
                item {
                    // The label uses state.cabinClassIndex, not the cabin pager's current page.
                    RenreDorComposables.CabinClassMessage(cabinClassList?.getOrNull(state.cabinClassIndex)?.cabinClass.toString())
                }
            } else {
                item {
                    // Swiping is disabled, so the page only changes when menuPagerState is moved
                    // in code; each page index selects the matching menuList entry.
                    HorizontalPager(
                        state = menuPagerState,
                        userScrollEnabled = false,
                    ) { currentPage ->
                        menuList[currentPage].content()
                    }
                }
            }
        }
    }
}
