/*
 * Holds only the number of points ordered, as a Long.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Order2(
    val pointsOrdered: Long
)
