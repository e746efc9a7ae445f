/*
 * Holds one comparison row: a description, info, and a nullable value-and-benefit cell for each of
 * the four tiers.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class TierComparisonModel(
    var description: String? = null,
    var info: String? = null,
    var tierRed: ComparisonItem? = null,
    var tierSilver: ComparisonItem? = null,
    var tierGold: ComparisonItem? = null,
    var tierPlatinum: ComparisonItem? = null
) {
    data class ComparisonItem(
        var value: String? = null,
        var benefit: String? = null
    )

}
