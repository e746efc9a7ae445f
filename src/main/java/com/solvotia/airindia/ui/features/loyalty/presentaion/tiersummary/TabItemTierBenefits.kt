/*
 * Holds one tab's title as a value with data-class equality.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

data class TabItemTierBenefits(val title: String)
