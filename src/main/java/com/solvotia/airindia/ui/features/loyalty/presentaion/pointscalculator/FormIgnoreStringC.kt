/*
 * String callback that accepts a value and ignores it completely.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator

private object FormIgnoreStringC : (String) -> Unit {
    override fun invoke(v: String) {}
}
