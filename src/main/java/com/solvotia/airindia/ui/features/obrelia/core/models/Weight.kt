/*
 * Holds a weight as optional text in kilograms, pounds and pieces.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

data class Weight(
    var kg: String? = null,
    var lb: String? = null,
    var piece: String? = null
)
