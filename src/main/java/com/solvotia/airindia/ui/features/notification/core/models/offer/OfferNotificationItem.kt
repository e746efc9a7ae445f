package com.solvotia.airindia.ui.features.notification.core.models.offer

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each property is tied to the key in its JsonName, which can differ from the property name: "__v"
 * fills v. Keep key spellings such as "depatureDate" as they are. Constructor defaults are an
 * empty id, read false and null for everything else. Dates stay unparsed strings.
 */
data class OfferNotificationItem(
    @field:JsonName("id") var id: String = "",
    @field:JsonName("source") var source: String? = null,
    @field:JsonName("type") var type: String? = null,
    @field:JsonName("deliveryType") var deliveryType: String? = null,
    @field:JsonName("startDate") var startDate: String? = null,
    @field:JsonName("endDate") var endDate: String? = null,
    @field:JsonName("title") var title: String? = null,
    @field:JsonName("thumbnailImageUrl") var thumbnailImageUrl: String? = null,
    @field:JsonName("bannerImageUrl") var bannerImageUrl: String? = null,
    @field:JsonName("campaignPageUrl") var campaignPageUrl: String? = null,
    @field:JsonName("shortDesc") var shortDesc: String? = null,
    @field:JsonName("longDesc") var longDesc: String? = null,
    @field:JsonName("origin") var origin: String? = null,
    @field:JsonName("destination") var destination: String? = null,
    @field:JsonName("depatureDate") var depatureDate: String? = null,
    @field:JsonName("UTM") var UTM: String? = null,
    @field:JsonName("returnDate") var returnDate: String? = null,
    @field:JsonName("promoCode") var promoCode: String? = null,
    @field:JsonName("expiresAt") var expiresAt: String? = null,
    @field:JsonName("deletesAt") var deletesAt: String? = null,
    @field:JsonName("createdAt") var createdAt: String? = null,
    @field:JsonName("updatedAt") var updatedAt: String? = null,
    @field:JsonName("__v") var v: Int? = null,
    @field:JsonName("read") var read: Boolean = false
)
