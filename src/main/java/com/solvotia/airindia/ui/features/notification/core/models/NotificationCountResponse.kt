package com.solvotia.airindia.ui.features.notification.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * unReadCount defaults to 0 but stays nullable; both unread flags default to false.
 */
class NotificationCountResponse(
    @JsonName("message")
    val message: String? = null,
    @JsonName("unReadCount")
    val unReadCount: Int? = 0,
    @JsonName("tripUnread")
    val tripUnread: Boolean = false,
    @JsonName("campaignUnread")
    val campaignUnread: Boolean = false,

    )
