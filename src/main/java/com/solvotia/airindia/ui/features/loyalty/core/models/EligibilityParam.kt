package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.JsonObject

/**
 * The JSON body the loyalty-core calls take (membership id, page, claim or upgrade fields), built
 * by the caller and sent as it is.
 */
typealias EligibilityParam = JsonObject
