/*
 * Exposes one shared instance of a function that ignores its argument and always returns null. It
 * can serve as a key function that yields no key.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import kotlin.jvm.internal.Lambda

public class SearchScreenNullKey13 : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
  public override fun invoke(it: Any?): Nothing? {
    return null
  }

  public companion object {
    @JvmField
    public val INSTANCE: SearchScreenNullKey13 = SearchScreenNullKey13()
  }
}
