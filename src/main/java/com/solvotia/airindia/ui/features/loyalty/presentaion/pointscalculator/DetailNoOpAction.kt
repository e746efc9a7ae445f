/*
 * Zero-argument callback whose invoke deliberately does nothing.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

private object DetailNoOpAction : () -> Unit {
    override fun invoke() {}
}
