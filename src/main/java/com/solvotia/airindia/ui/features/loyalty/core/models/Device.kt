package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Screen sizes, colour depth and enabled flags are all Strings, not numbers or booleans, and
 * everything defaults to null; fingerprintid alone has no b_2 key.
 */
data class Device(
    @b_2("init_channel")
    val initChannel: String? = null,
    @b_2("accept_header")
    val acceptHeader: String? = null,
    val fingerprintid: String? = null,
    @b_2("browser_tz")
    val browserTz: String? = null,
    @b_2("browser_color_depth")
    val browserColorDepth: String? = null,
    @b_2("browser_java_enabled")
    val browserJavaEnabled: String? = null,
    @b_2("browser_screen_height")
    val browserScreenHeight: String? = null,
    @b_2("browser_screen_width")
    val browserScreenWidth: String? = null,
    @b_2("browser_language")
    val browserLanguage: String? = null,
    @b_2("browser_javascript_enabled")
    val browserJavascriptEnabled: String? = null
)
