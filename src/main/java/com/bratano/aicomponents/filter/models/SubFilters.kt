/*
 * One selectable option with a title, an optional icon and a mutable nullable selection flag.
 */
package com.bratano.aicomponents.filter.models

data class SubFilters(
    val title: String? = null,
    val icon: Int? = null,
    var isSelected: Boolean? = null,
    val id: Long? = null,
    val isAllSelectionEnabled: Boolean? = null
)
