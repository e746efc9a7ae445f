/*
 * Holds an unread-notification summary, mapped by SerializedName keys, with a count defaulting to
 * zero and separate trip and campaign unread flags.
 */
package com.solvotia.airindia.ui.features.notification.core.models

import com.google.gson.annotations.SerializedName

class NotificationCountResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("unReadCount")
    val unReadCount: Int? = 0,
    @SerializedName("tripUnread")
    val tripUnread: Boolean = false,
    @SerializedName("campaignUnread")
    val campaignUnread: Boolean = false,

    )
