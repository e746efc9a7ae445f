/*
 * Takes a PriceFilter and ignores it, so calling it has no effect.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

import com.solvotia.airindia.ui.features.ixvaro.components.PriceFilter

@Suppress("IgnoredParameter")
internal fun MapUIScreenPriceFilterCallback(filter: PriceFilter) = Unit
