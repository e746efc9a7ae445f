/*
 * Like Created, but has no time and uses typed By2 and Via.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Created2(
    val by: By2,
    val via: Via
)
