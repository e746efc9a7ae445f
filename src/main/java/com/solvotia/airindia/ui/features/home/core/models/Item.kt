package com.solvotia.airindia.ui.features.home.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both the list and each tail number may be null.
 */
data class Item(
    @b_2("tailNumbers") val tailNumbers: List<String?>?
)
