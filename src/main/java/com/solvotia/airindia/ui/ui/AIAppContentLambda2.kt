/*
 * Returns its Int argument as is, an identity function object.
 */
package com.solvotia.airindia.ui.ui

internal object AIAppContentLambda2 : Function1<Int, Int> {
    override fun invoke(it: Int): Int =
        it
}
