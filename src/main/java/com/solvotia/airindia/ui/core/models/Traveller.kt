/*
 * Holds an optional array of Names for one traveller.
 */
package com.solvotia.airindia.ui.core.models

/**
 * Generated equals and hashCode compare the names array by reference, not by its contents.
 */
data class Traveller(
    val names: Array<Names>? = null
)
