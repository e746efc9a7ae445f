/*
 * Gson maps the JSON "items" array to discoverDestinationItems, which defaults to null.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.google.gson.annotations.SerializedName

data class DiscoverDestinationsList (
    @field:SerializedName("items") val discoverDestinationItems : List<DiscoverDestinationItem> ?= null
)
