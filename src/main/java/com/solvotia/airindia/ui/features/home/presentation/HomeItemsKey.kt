/*
 * Maps an index to the key that the given function computes for that entry.
 */
package com.solvotia.airindia.ui.features.home.presentation

import kotlin.jvm.internal.Lambda

class HomeItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(p1: Int): Any = key(items[p1])
}
