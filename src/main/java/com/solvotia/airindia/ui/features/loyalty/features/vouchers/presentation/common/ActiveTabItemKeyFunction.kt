/*
 * Maps every argument, whatever its value, to null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

object ActiveTabItemKeyFunction : kotlin.jvm.functions.Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
