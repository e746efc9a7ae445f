/*
 * Returns no Int: each invocation throws IllegalStateException saying LocalReload has no value.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.multicity

internal object MultiCityScreenLocalReloadDefault : () -> Int {
    override fun invoke(): Int {
        error("No value provided for LocalReload")
    }
}
