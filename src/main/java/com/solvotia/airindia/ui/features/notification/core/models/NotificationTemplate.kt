/*
 * Holds a required id plus optional template type, HTML and image path.
 */
package com.solvotia.airindia.ui.features.notification.core.models

data class NotificationTemplate(
    val id:String,
    val templateType: String? = null,
    val html: String? = null,
    val imagePath: String? = null,
)
