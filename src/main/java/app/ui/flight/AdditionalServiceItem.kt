/*
 * Builds the lazy-list item lambda for route summaries, passing airport codes by index and marking
 * the item whose index matches the shared selection.
 */
package app.ui.flight

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServiceData

/**
 * A null list or an out-of-range index gives empty airport codes. Clicking an item writes its
 * index into selection.
 */
fun AdditionalServiceItem(
    items: List<AdditionalServiceData>?,
    selection: MutableIntState
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->

            routeSummary(items?.getOrNull(index)?.departureAirportCode ?: "",
                items?.getOrNull(index)?.arrivalAirportCode ?: "", index == selection.intValue,
                remember(index) {
                    { selection.intValue = index }
                }
            )

    }
