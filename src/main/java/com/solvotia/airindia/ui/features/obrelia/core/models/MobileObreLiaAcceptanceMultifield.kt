package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All six fields are nullable and default to null, so an instance may carry no text at all.
 */
data class MobileObreLiaAcceptanceMultifield(
    @b_2("className")
    val className: String? = null,
    @b_2("mobileDescription")
    val mobileDescription: String? = null,
    @b_2("mobileTitle")
    val mobileTitle: String? = null,
    @b_2("mobileUrl")
    val mobileUrl: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("mobileUrlButtonTitle")
    val mobileUrlButtonTitle: String? = null
)
