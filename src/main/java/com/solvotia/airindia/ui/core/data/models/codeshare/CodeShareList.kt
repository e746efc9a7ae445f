package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName as b_2

/**
 * items is nullable with no default, so a null list is distinct from an empty one.
 */
data class CodeShareList(
    @b_2("items") val items: List<Item>?
)
