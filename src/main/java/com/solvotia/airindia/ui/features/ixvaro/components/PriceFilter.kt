/*
 * NONE is the only price filter value this enum defines.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

enum class PriceFilter() {
    NONE
}
