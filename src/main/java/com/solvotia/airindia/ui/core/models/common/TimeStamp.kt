/*
 * Gson maps a JSON object whose "item" member holds a lastModifiedDate string; either level may be
 * null.
 */
package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName

data class TimeStamp(
    @SerializedName("item")
    var timeStamp: TimeStampItem? = null
) {
    data class TimeStampItem(
        @SerializedName("lastModifiedDate")
        var lastModifiedDate: String? = null
    )
}
