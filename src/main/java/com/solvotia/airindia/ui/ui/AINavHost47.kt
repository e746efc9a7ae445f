/*
 * Takes no arguments, holds no state and returns right away.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.internal.Lambda

// No-op callback.
object AINavHost47 :
    Lambda<Unit>(
        0
    ),
    () -> Unit {
    override fun invoke() {
    }
}
