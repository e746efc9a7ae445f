/*
 * A Gson model whose single field reads the JSON key "whatsnewwrapperList", which differs from the
 * property name.
 */
package com.solvotia.airindia.ui.core.data.models

import com.google.gson.annotations.SerializedName

data class WhatsNewIn(
    @SerializedName("whatsnewwrapperList")
    val whatsNewInList: WhatsNewInList?
) {
    override fun toString(): String {
        return "WhatsNewIn(whatsNewInList=$whatsNewInList)"
    }
}
