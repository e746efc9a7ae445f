/*
 * Turns an item key function into an index-based one: row n's key is key(items[n]).
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import kotlin.jvm.internal.Lambda

class SearchScreenItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any>(1), Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        return this.key(this.items[index])
    }
}
