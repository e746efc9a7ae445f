package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

/**
 * Screen sizes, colour depth and enabled flags are all Strings, not numbers or booleans, and
 * everything defaults to null; fingerprintid alone has no SerializedName key.
 */
data class Device(
    @SerializedName("init_channel")
    val initChannel: String? = null,
    @SerializedName("accept_header")
    val acceptHeader: String? = null,
    val fingerprintid: String? = null,
    @SerializedName("browser_tz")
    val browserTz: String? = null,
    @SerializedName("browser_color_depth")
    val browserColorDepth: String? = null,
    @SerializedName("browser_java_enabled")
    val browserJavaEnabled: String? = null,
    @SerializedName("browser_screen_height")
    val browserScreenHeight: String? = null,
    @SerializedName("browser_screen_width")
    val browserScreenWidth: String? = null,
    @SerializedName("browser_language")
    val browserLanguage: String? = null,
    @SerializedName("browser_javascript_enabled")
    val browserJavascriptEnabled: String? = null
)
