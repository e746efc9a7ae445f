/*
 * Identity mapping from Int to Int, returning its argument unchanged.
 */
package com.solvotia.airindia.ui.ui

internal object AIAppContentLambda1 : Function1<Int, Int> {
    override fun invoke(it: Int): Int = it
}
