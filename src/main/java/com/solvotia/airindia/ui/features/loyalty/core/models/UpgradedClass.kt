package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

data class UpgradedClass(
    @b_2("code")
    var code: String? = null
)
