/*
 * Nullable paging counts; without @SerializedName, Gson maps them by property name.
 */
package com.solvotia.airindia.ui.features.notification.core.models.offer

data class OfferPagination(
    val page: Int?,
    val pages: Int?,
    val size: Int?,
    val total: Int?,
)
