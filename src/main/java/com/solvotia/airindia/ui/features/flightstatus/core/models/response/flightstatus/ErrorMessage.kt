/*
 * Wraps the nullable messages list Gson reads from an error response.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("messages")
    val messages: List<Message>?
)
