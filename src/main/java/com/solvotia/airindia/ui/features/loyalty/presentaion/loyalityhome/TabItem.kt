/*
 * Holds one tab's display title, and nothing else.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyalityhome

data class TabItem(val title: String)
