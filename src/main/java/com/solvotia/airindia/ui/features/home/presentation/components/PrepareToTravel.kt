package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.home.core.models.PrepareToTravelData
import com.solvotia.airindia.ui.ui.theme.gradient

/**
 * Shows a horizontally scrolling row of fixed-size cards, one per entry in dataList, and passes
 * the tapped entry back through onItemClick. The scroll position lives in the caller's
 * LazyListState, so the caller can keep it across recompositions and read or move it.
 */
@Composable
fun PrepareToTravel(
    modifier: Modifier = Modifier,
    dataList: ArrayList<PrepareToTravelData>,
    onItemClick: (PrepareToTravelData) -> Unit = {},
    prepareToTravelLazyListState: LazyListState
) {
    // Cards start 24dp in from each edge and sit 16dp apart, packed toward the leading edge, with
    // the first entry leading.
    LazyRow(
        modifier = modifier,
        state = prepareToTravelLazyListState,
        contentPadding = PaddingValues(horizontal = 24.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
    ) {
        // An empty list draws no cards, and each card reads its entry from dataList by position.
        items(dataList.size) { index ->
            val data = dataList[index]

            // The title and content description use the same fallback: the string resource when
            // titleTextId is set, otherwise the item's subtitle, otherwise empty text. A non-null
            // imgId takes priority over the remote image path and skips the URL handling below.
            // Merging semantics makes the card a single accessibility node.
            AICardWithTitle(
                modifier = Modifier
                    .width(136.dp)
                    .height(184.dp)
                    .semantics(mergeDescendants = true) {}
                    .clip(RoundedCornerShape(16.dp)),
                cardTitle = data.titleTextId?.let { stringResource(id = it) } ?: data.prepareToTravelItem?.subTitle
                ?: "",
                contentDescription = data.titleTextId?.let { stringResource(id = it) } ?: data.prepareToTravelItem?.subTitle
                ?: "",
                // Bundled asset paths are used as-is; anything else is resolved against the site root.
                backgroundImageUrl = data.imgId ?: (data.prepareToTravelItem?.img?.mobileImage?.path ?: "").let {
                    // An empty or missing path stays empty, so no image is requested.
                    if (it.isNotEmpty() && !it.startsWith("file:///android_asset/")) "https://www.airline.example/$it" else it
                },
                onClick = { onItemClick(data) },
                gradient = gradient
            )
        }
    }
}
