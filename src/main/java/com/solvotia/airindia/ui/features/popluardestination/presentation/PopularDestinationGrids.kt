package com.solvotia.airindia.ui.features.popluardestination.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import kotlin.collections.random

/**
 * A staggered grid layout displaying destination cards with visually varied
 * heights. Renders a set of [PopularDestination] items in a vertical
 * staggered arrangement.
 *
 * ## Composable Hierarchy
 * ```
 * PopularDestinationGrids
 *   └── LazyVerticalStaggeredGrid (columnCount columns)
 *         └── StaggeredGridItem ×N  (one per destination)
 * ```
 *
 * ## Item heights
 * Each card receives a randomly selected height from a predefined set of six
 * values. The mapped items are computed once on first composition and cached
 * in `destinationList` via [remember] (without keys), so the heights stay
 * stable across recompositions. The cached list is not recomputed when
 * [destinations] changes, and it is not persisted across configuration
 * changes or process death.
 *
 * Interaction is surfaced upward via [onItemClick], which receives the
 * tapped destination's ID.
 *
 * @param modifier             Layout [Modifier] applied to the grid host.
 * @param destinations         List of [PopularDestination] domain models to
 *                             display. Defaults to an empty list.
 * @param columnCount          Number of columns in the staggered grid.
 *                             Defaults to 2.
 * @param horizontalArrangement Horizontal spacing between columns.
 *                             Defaults to 4 dp.
 * @param verticalItemSpacing  Vertical spacing between items within the same
 *                             column. Defaults to 4 dp.
 * @param contentPadding       Padding applied around the entire grid content.
 * @param onItemClick          Callback invoked with the tapped destination's
 *                             ID. Defaults to a no-op lambda.
 */
@Composable
fun PopularDestinationGrids(
    modifier: Modifier = Modifier,
    destinations: List<PopularDestination> = emptyList(),
    columnCount: Int = 2,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(4.dp),
    verticalItemSpacing: Dp = 4.dp,
    contentPadding: PaddingValues = PaddingValues(start = 8.dp, end = 8.dp, bottom = 4.dp),
    onItemClick: (id: Int) -> Unit = {}
) {
    // remember caches the mapped grid items for the lifetime of this
    // composable's position in the composition tree. Heights are randomly
    // assigned once here — not on every recomposition — to ensure the
    // staggered grid layout remains stable.
    val destinationList = remember {
        // Predefined set of card heights used to create visual variety
        // within the staggered grid.
        val viewHeights = listOf(
            200.dp, 126.dp, 122.dp, 142.dp, 182.dp, 110.dp
        )

        // The list is read only on first composition, because remember has no keys. If
        // destinations starts empty and fills in later, the grid stays empty until this call
        // leaves and re-enters the composition. viewHeights must stay non-empty, since random()
        // throws NoSuchElementException on an empty list.
        destinations.map {
            // Heights are picked per item, not per id, so equal destinations may get different
            // heights. Card heights range from 110 dp to 200 dp, so two columns of three cards
            // each can end up anywhere from 330 dp to 600 dp tall.
            GridItem(
                id = it.id,
                gridImage = it.mobileImage,
                gridLabel = it.city,
                // Each item picks a random height from the predefined set.
                // Because this is inside remember, the pick is made once
                // and is not repeated on recomposition.
                topPadding = viewHeights.random()
            )
        }
    }

    // columnCount must be at least 1, because StaggeredGridCells.Fixed rejects zero or negative
    // counts.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(columnCount),
        modifier = modifier,
        contentPadding = contentPadding,
        verticalItemSpacing = verticalItemSpacing,
        horizontalArrangement = horizontalArrangement
    ) {
        // No key is passed, so items are tracked by their position in destinationList rather than
        // by id.
        items(destinationList) { item ->
            StaggeredGridItem(
                item = item,
                onGridItemClicked = {
                    // Propagates the item click upward with the tapped
                    // destination's ID.
                    onItemClick(it.id)
                }
            )
        }
    }

}
