/*
 * Pairs a title with an icon stored as an Int.
 */
package com.solvotia.airindia.ui.features.ixvaro.components

data class OtherInformation(val title: String, val icon: Int)
