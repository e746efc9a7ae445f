package com.solvotia.airindia.ui.core.models.common

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so callers must handle absent plaintext.
 */
data class Description(
    @field:b_2("plaintext")
    var plaintext: String? = null
)
