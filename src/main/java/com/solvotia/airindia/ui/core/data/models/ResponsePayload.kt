/*
 * Wraps the device token returned by registration, null when absent.
 */
package com.solvotia.airindia.ui.core.data.models

data class ResponsePayload(
    val deviceToken: String? = null
) {
    override fun toString(): String {
        return "ResponsePayload(deviceToken=$deviceToken)"
    }
}
