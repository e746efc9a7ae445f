/*
 * Gson-mapped tailNumbers list; both the list and its entries may be null.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("tailNumbers") val tailNumbers: List<String?>?
)
