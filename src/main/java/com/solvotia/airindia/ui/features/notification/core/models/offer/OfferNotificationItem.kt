package com.solvotia.airindia.ui.features.notification.core.models.offer

import com.google.gson.annotations.SerializedName

/**
 * Each property is tied to the key in its SerializedName, which can differ from the property name: "__v"
 * fills v. Keep key spellings such as "depatureDate" as they are. Constructor defaults are an
 * empty id, read false and null for everything else. Dates stay unparsed strings.
 */
data class OfferNotificationItem(
    @field:SerializedName("id") var id: String = "",
    @field:SerializedName("source") var source: String? = null,
    @field:SerializedName("type") var type: String? = null,
    @field:SerializedName("deliveryType") var deliveryType: String? = null,
    @field:SerializedName("startDate") var startDate: String? = null,
    @field:SerializedName("endDate") var endDate: String? = null,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("thumbnailImageUrl") var thumbnailImageUrl: String? = null,
    @field:SerializedName("bannerImageUrl") var bannerImageUrl: String? = null,
    @field:SerializedName("campaignPageUrl") var campaignPageUrl: String? = null,
    @field:SerializedName("shortDesc") var shortDesc: String? = null,
    @field:SerializedName("longDesc") var longDesc: String? = null,
    @field:SerializedName("origin") var origin: String? = null,
    @field:SerializedName("destination") var destination: String? = null,
    @field:SerializedName("depatureDate") var depatureDate: String? = null,
    @field:SerializedName("UTM") var UTM: String? = null,
    @field:SerializedName("returnDate") var returnDate: String? = null,
    @field:SerializedName("promoCode") var promoCode: String? = null,
    @field:SerializedName("expiresAt") var expiresAt: String? = null,
    @field:SerializedName("deletesAt") var deletesAt: String? = null,
    @field:SerializedName("createdAt") var createdAt: String? = null,
    @field:SerializedName("updatedAt") var updatedAt: String? = null,
    @field:SerializedName("__v") var v: Int? = null,
    @field:SerializedName("read") var read: Boolean = false
)
