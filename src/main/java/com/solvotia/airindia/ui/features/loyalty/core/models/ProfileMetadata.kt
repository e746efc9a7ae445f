/*
 * Nests data, a preference list and named items with optional properties; every level except
 * ItemsItem.name can be null, so readers must null-check each step.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class ProfileMetadata(
    val data: Data? = null
) {

    data class Data(
        val userPreferenceList: UserPreferenceList? = null
    )

    data class UserPreferenceList(
        val items: List<ItemsItem>? = null
    )

    data class ItemsItem(
        val name: String,
        val properties: List<PropertiesItem>? = null
    )

    data class PropertiesItem(
        val `for`: String? = null,
        val name: String? = null,
        val to: String? = null,
        val value: String? = null,
        val via: String? = null
    )
}
