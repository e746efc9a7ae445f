/*
 * Gives every list position a null content type, but still reads the item first, so an index
 * outside the list throws.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerslist

import kotlin.jvm.internal.Lambda

class LoyaltyPartnersScreenKtCardScreens1InvokeInlinedItemsIndexedDefault2(
    private val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // Items have no content type.
        return null
    }
}
