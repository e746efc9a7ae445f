/*
 * Holds a notification whose only field, an optional id, defaults to null.
 */
package com.solvotia.airindia.ui.features.notification.core.models

data class Notification(
    val id: String? = null
)
