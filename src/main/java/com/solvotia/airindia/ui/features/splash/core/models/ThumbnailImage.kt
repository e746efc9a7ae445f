package com.solvotia.airindia.ui.features.splash.core.models

import json.JsonName

/**
 * The JSON key is "_path"; the value stays null when absent.
 */
data class ThumbnailImage(
    @JsonName("_path") val path: String? = null,
)
