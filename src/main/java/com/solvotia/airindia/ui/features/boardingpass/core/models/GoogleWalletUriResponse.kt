package com.solvotia.airindia.ui.features.boardingpass.core.models

import serialization.JsonName

/**
 * Reaching the url takes two null checks, since data may also be null.
 */
data class GoogleWalletUriResponse(
    @field:JsonName("data") val data: GooglePayDataItem?,
)
