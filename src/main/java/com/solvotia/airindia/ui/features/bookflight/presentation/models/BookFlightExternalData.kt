/*
 * Carries flight search fields (route, dates, cabin class, passenger counts as strings, trip type,
 * payment) plus display text, image links, a promo code and a web link across an Android Parcel.
 * The secondary constructor and writeToParcel must handle the same eighteen fields in the same
 * order, because Parcel values are read back by position.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.models

import android.os.Parcel
import android.os.Parcelable

import com.solvotia.airindia.ui.core.helper.enums.TripType

/**
 * Every field defaults to null, so a caller sets only what it has; fromScreen, title, longDesc and
 * shortDesc are var and can change after construction.
 */
data class BookFlightExternalData(
    val origin: String? = null,
    val destination: String? = null,
    val startDate: String? = null,
    val classType: String? = null,
    val returnDate: String? = null,
    val adult: String? = null,
    val child: String? = null,
    val infant: String? = null,
    val tripType: TripType? = null,
    val payBy: String? = null,
    var fromScreen: FromScreen? = null,
    var title: String? = null,
    var longDesc: String? = null,
    var shortDesc: String? = null,
    val bannerImageUrl:String? = null,
    val thumbnailImageUrl:String? = null,
    val promoCode:String? = null,
    val webUrl:String? = null,


    ) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them, so changing a field on only one
     * side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),  // origin
        parcel.readString(),  // destination
        parcel.readString(),  // startDate
        parcel.readString(),  // classType
        parcel.readString(),  // returnDate
        parcel.readString(),  // adult
        parcel.readString(),  // child
        parcel.readString(),  // infant
        parcel.readString()?.let { TripType.valueOf(it) }, // tripType (Handle null safely)
        parcel.readString(),  // payBy
        parcel.readString()?.let { FromScreen.valueOf(it) }, // fromScreen (Handle null safely)
        parcel.readString(), // Read title
        parcel.readString(), // Read longDescription
        parcel.readString(), // Read shortDescription
        parcel.readString(), // Read bannerImageUrl
        parcel.readString(), // Read thumbnailImageUrl
        parcel.readString(), // Read promoCode
        parcel.readString(), // Read webUrl
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(origin)
        parcel.writeString(destination)
        parcel.writeString(startDate)
        parcel.writeString(classType)
        parcel.writeString(returnDate)
        parcel.writeString(adult)
        parcel.writeString(child)
        parcel.writeString(infant)
        // Enums are stored by name, so a null trip type is written as a null string and read back
        // as null. A stored name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        parcel.writeString(tripType?.name)
        parcel.writeString(payBy)
        parcel.writeString(fromScreen?.name)
        parcel.writeString(title)
        parcel.writeString(longDesc)
        parcel.writeString(shortDesc)
        parcel.writeString(bannerImageUrl)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(promoCode)
        parcel.writeString(webUrl)
    }

    /**
     * Zero because none of the contents are file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR. newArray returns
     * an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<BookFlightExternalData> {
        override fun createFromParcel(parcel: Parcel) = BookFlightExternalData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BookFlightExternalData>(size)
    }


}
