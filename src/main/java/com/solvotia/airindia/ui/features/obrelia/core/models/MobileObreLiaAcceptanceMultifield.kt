/*
 * Gson-mapped model of optional strings: class name, title, mobile title, mobile description, and
 * a mobile URL with its button title.
 */
package com.solvotia.airindia.ui.features.obrelia.core.models

import com.google.gson.annotations.SerializedName

/**
 * Annotations pin each JSON key, so renaming a property keeps its mapping.
 */
data class MobileObreLiaAcceptanceMultifield(
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("mobileDescription")
    val mobileDescription: String? = null,
    @SerializedName("mobileTitle")
    val mobileTitle: String? = null,
    @SerializedName("mobileUrl")
    val mobileUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("mobileUrlButtonTitle")
    val mobileUrlButtonTitle: String? = null
)
