/*
 * Turns a lazy-list row index into that row's key by fetching the AirportDetails at the index from
 * $items and applying $key to it.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlin.jvm.internal.Lambda

public class SearchScreenItemKey14(
    public val `$key`: Function1<AirportDetails, Any>,
    public val `$items`: List<AirportDetails>,
) : Lambda<Any>(1), Function1<Int, Any> {
  public override operator fun invoke(index: Int): Any = `$key`.invoke(`$items`.get(index))
}
