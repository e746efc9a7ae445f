/*
 * Turns a key function that takes an item into one that takes an index, using items[index].
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

class ActiveTabItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : kotlin.jvm.functions.Function1<Int, Any> {
    override fun invoke(
        index: Int
    ) = key(items.get(index))
}
