/*
 * Takes one string argument and ignores it. It holds no state.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.internal.Lambda

// No-op callback.
object AINavHost45 :
    Lambda<Unit>(
        1
    ),
    (String) -> Unit {
    override fun invoke(it: String) {
    }
}
