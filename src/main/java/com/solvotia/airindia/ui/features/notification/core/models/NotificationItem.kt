/*
 * Holds the data of one notification. Every constructor field except notificationId has a default
 * of null or false, so an instance can be built from partial data. A few fields are var and can be
 * reassigned after construction.
 */
package com.solvotia.airindia.ui.features.notification.core.models

/**
 * notificationId is the only required argument. Equality compares every constructor value,
 * including the mutable vars, so changing isRead after construction changes equals and hashCode.
 */
data class NotificationItem(
    val bagTag: String? = null,
    var boardingCity: String? = null,
    val boardingPoint: String? = null,
    val cabin: String? = null,
    val campaign: String? = null,
    val campaignId: String? = null,
    val category: String? = null,
    val classOfService: String? = null,
    val coupon: String? = null,
    var destinationCity: String? = null,
    val destinationPoint: String? = null,
    val emailId: String? = null,
    val expiresAt: String? = null,
    val flightArrivalDate: String? = null,
    var flightArrivalTime: String? = null,
    val flightDepartureDate: String? = null,
    var flightDepartureTime: String? = null,
    val flightNumber: String? = null,
    val gate: String? = null,
    var isRead: String? = null,
    val messageTime: String? = null,
    val mobileNumber: String? = null,
    val notificationId: String,
    val paxName: String? = null,
    val pnrNumber: String? = null,
    val pushMessage: String? = null,
    val pushTitle: String? = null,
    val shortUrl: String? = null,
    val stage: String? = null,
    val triggerSource: String? = null,
    val aemMessage: String? = null,
    val isSync: Boolean = false,
    val isLocalRead: Boolean = false
) {
    // Declared outside the constructor, so not part of equals, hashCode, toString or copy
    var lastName: String? = null
    /**
     * These start as null, and a copy starts them as null again, so they must be set on each new
     * instance.
     */
    var imageIcon: String? = null
    var imageRes: Int? = null
}
