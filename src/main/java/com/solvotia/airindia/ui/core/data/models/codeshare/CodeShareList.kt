/*
 * Holds the Item entries parsed from the JSON "items" array, which may be null.
 */
package com.solvotia.airindia.ui.core.data.models.codeshare

import com.google.gson.annotations.SerializedName

data class CodeShareList(
    @SerializedName("items") val items: List<Item>?
)
