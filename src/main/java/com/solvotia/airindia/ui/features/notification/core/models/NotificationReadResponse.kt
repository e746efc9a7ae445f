package com.solvotia.airindia.ui.features.notification.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * isRead defaults to false rather than null, unlike the other nullable fields here.
 */
data class NotificationReadResponse(
    @field:b_2("message")
    val message: String? = null,
    @field:b_2("notificationId")
    val notificationId: String? = null,
    @field:b_2("isRead")
    val isRead: Boolean? = false,
)
