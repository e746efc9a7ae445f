/*
 * Gives the key for a row index: it looks the index up in $items and passes the airport to $key.
 * An out-of-range index throws.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlin.jvm.internal.Lambda

public class SearchScreenItemKey18(
    public val `$key`: Function1<AirportDetails, Any>,
    public val `$items`: List<AirportDetails>,
) : Lambda<Any>(1), Function1<Int, Any> {
    public override operator fun invoke(index: Int): Any = `$key`.invoke(`$items`.get(index))
}
