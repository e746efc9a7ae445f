/*
 * Top-level holder for a list of Item entries.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * items is null, not empty, when the key is absent.
 */
data class JsonObjectModelList (

    @SerializedName("items") val items : List<Item>? = null
)
