/*
 * Groups length, width and height, each one a mutable, nullable value.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

data class DimensionValues(
    var length: Dimensions? = null,
    var width: Dimensions? = null,
    var height: Dimensions? = null,
)
