/*
 * Turns a content-type function that takes an item into one that takes an index, by looking the
 * item up in items.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

class ActiveTabItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(
        index: Int
    ) = contentType(items[index])
}
