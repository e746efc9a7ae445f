/*
 * Describes one AEye feature entry: a title, integer description and icon values, and a title for
 * an end button.
 */
package com.solvotia.airindia.ui.features.aeye.data

data class AEyeFeatureModel(
    val title: String,
    val description: Int,
    val imageIcon: Int,
    val endButtonTitle: String
)
