/*
 * Resolves a row's key from its index by passing $items' entry at that position to $key, which may
 * return any non-null value.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlin.jvm.internal.Lambda

public class SearchScreenItemKey2(
    public val `$key`: Function1<AirportDetails, Any>,
    public val `$items`: List<AirportDetails>,
) : Lambda<Any>(1), Function1<Int, Any> {
  public override operator fun invoke(index: Int): Any = `$key`.invoke(`$items`.get(index))
}
