/*
 * Declares the navigation destination for the baggage tracking details screen opened by PNR. The
 * route has a single non-nullable "args" argument that carries a JSON-serialized Args. Callers use
 * the NavController extension, which encodes Args into the route template. The receiving screen
 * gets it back through parseArguments. Args is also Parcelable, and isValid checks its nullable
 * string fields.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.solvotia.airindia.ui.core.helper.AINavDestination
import com.solvotia.airindia.ui.core.helper.CustomNavType
import com.solvotia.airindia.ui.core.helper.getCustomNavArgument
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class BaggageTrackerTrackingDetailsPnrDestination {
    companion object : AINavDestination<Args> {
        override val route: String get() = "Baggage Tracker/baggage_details_pnr?args={args}"
        override val arguments: List<NamedNavArgument>
            get() = listOf(
                navArgument("args") {
                    type = getNavType
                    nullable = false
                }
            )
        /**
         * Pairs the Args class with its generated serializer so Navigation can convert the "args"
         * value, and getNavType hands out this single instance.
         */
        @OptIn(InternalSerializationApi::class)
        private val GetNavType: NavType<Args> = object : CustomNavType<Args>(Args::class.java, Args::class.serializer()) {}
        override val getNavType: NavType<Args> get() = GetNavType

        /**
         * Returns null when the back stack entry has no arguments bundle; otherwise it returns the
         * lookup under key "args".
         */
        override fun parseArguments(backStackEntry: NavBackStackEntry): Args? {
            return backStackEntry.arguments?.let {
                return it.getCustomNavArgument(
                    key = "args",
                    clazz = Args::class.java
                )
            }
        }
    }

    @Serializable
    data class Args(
        val pnr: String?,
        val lastname: String?,
        val isFromMyTrip: Boolean ,
        val boundId: String?
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them. The Boolean travels as a
         * byte, so 1 reads back true and 0 false. Reordering either side breaks decoding.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pnr)
            parcel.writeString(lastname)
            parcel.writeByte(if (isFromMyTrip) 1 else 0)
            parcel.writeString(boundId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args = Args(parcel)

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }
}

@Keep
fun NavController.gotoBaggageTrackerTrackingDetailsPnr(
    pnr: String,
    lastname: String,
    isFromMyTrip: Boolean,
    boundId: String,
    navOptions: NavOptions? = null
) {
    // Every parameter is non-null, so Args built here always pass isValid.
    val args = BaggageTrackerTrackingDetailsPnrDestination.Args(pnr, lastname, isFromMyTrip, boundId)
    val route = BaggageTrackerTrackingDetailsPnrDestination.route
    // The serialized args are URL-encoded before being placed into the route template
    navigate(route.replace("{args}", Uri.encode(Json.encodeToString(args))), navOptions)
}

/**
 * isFromMyTrip needs no check because its type cannot be null.
 */
@Keep
fun BaggageTrackerTrackingDetailsPnrDestination.Args.isValid(): Boolean =
    pnr != null && lastname != null && boundId != null
