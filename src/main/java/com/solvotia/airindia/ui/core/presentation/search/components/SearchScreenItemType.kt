/*
 * Turns an item content-type function into an index-based one: row n gets contentType(items[n]),
 * which may be null.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import kotlin.jvm.internal.Lambda

class SearchScreenItemType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
