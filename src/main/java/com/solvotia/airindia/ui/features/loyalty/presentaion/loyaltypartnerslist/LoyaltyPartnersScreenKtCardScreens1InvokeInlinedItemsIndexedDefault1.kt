/*
 * Builds a key for each list position by passing the index and the item at that index to the
 * supplied key function.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import kotlin.jvm.internal.Lambda

class LoyaltyPartnersScreenKtCardScreens1InvokeInlinedItemsIndexedDefault1(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any>(1), (Int) -> Any {
    override fun invoke(index: Int): Any = this.key.invoke(index, items[index])
}
