/*
 * Pairs a title with imageUrl, which is typed as Int, not String.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

data class PopularLandMarkItem(val title: String, val imageUrl: Int)
