/*
 * A parameterless action whose invoke does nothing; one shared instance serves every caller.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common

internal object BottomBarNoOpAction : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
    }
}
