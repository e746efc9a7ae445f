/*
 * Singleton function that maps every item, null included, to null.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import kotlin.jvm.internal.Lambda

object SearchScreenItemNullType : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
