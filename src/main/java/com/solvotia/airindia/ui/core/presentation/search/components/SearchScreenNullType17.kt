/*
 * Offers a single reusable function object whose invoke discards its input and always returns
 * null. It suits callers that need a content type that is always null.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import kotlin.jvm.internal.Lambda

public class SearchScreenNullType17 : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
  public override fun invoke(it: Any?): Nothing? {
    return null
  }

  public companion object {
    @JvmField
    public val INSTANCE: SearchScreenNullType17 = SearchScreenNullType17()
  }
}
