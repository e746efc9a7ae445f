/*
 * Gson maps the message, notificationId and isRead JSON keys onto these fields through
 * field-targeted annotations.
 */
package com.solvotia.airindia.ui.features.notification.core.models

import com.google.gson.annotations.SerializedName

data class NotificationReadResponse(
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("notificationId")
    val notificationId: String? = null,
    @field:SerializedName("isRead")
    val isRead: Boolean? = false,
)
