package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

import kotlin.jvm.internal.Lambda

// Page count of the loyalty home pager.
internal object PagerTabCount : Lambda<Int>(0), () -> Int {
    /**
     * Computed on each call, so it follows the current size of tabItems.
     */
    override fun invoke(): Int {
        return tabItems.size
    }
}
