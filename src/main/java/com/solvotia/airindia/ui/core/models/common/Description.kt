/*
 * Gson fills plaintext from the "plaintext" key; it stays null when absent.
 */
package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName

data class Description(
    @field:SerializedName("plaintext")
    var plaintext: String? = null
)
