/*
 * Returns the fixed count 3 on every call, whatever the state.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

internal object PageCountProvider : kotlin.jvm.functions.Function0<Int> {
    override fun invoke(): Int {
        return 3
    }
}
