/*
 * Computes a row's content type from its index by applying $contentType to the entry of $items at
 * that position. An out-of-range index throws.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlin.jvm.internal.Lambda

public class SearchScreenItemType3(
    public val `$contentType`: Function1<AirportDetails, Any?>,
    public val `$items`: List<AirportDetails>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
  public override operator fun invoke(index: Int): Any? = `$contentType`.invoke(`$items`.get(index))
}
