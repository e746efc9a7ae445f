/*
 * Mutable value holding icon and label strings plus optional alt text.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

data class IconTextItem(
    var icon: String,
    var label: String,
    var imgAlt: String? = null
)
