/*
 * Zero-argument callback whose invoke deliberately does nothing at all.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

private object FormNoOpActionA : () -> Unit {
    override fun invoke() {}
}
