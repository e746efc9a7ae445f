/*
 * Ignores its argument and always returns null, for any item.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat

class ItemsSpanLookup : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
