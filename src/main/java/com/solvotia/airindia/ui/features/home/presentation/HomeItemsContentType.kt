/*
 * Maps an index to the content type that the given function returns for that entry.
 */
package com.solvotia.airindia.ui.features.home.presentation

import kotlin.jvm.internal.Lambda

class HomeItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? =
        contentType(items[p1])
}
