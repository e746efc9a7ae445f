/*
 * Defines the navigation destination for a manage-booking web view screen, whose arguments are
 * three nullable strings packed into one serializable, Parcelable value. The companion supplies
 * the route with an {args} placeholder, a custom nav type built from that value's serializer, the
 * matching argument declaration, and the reader that pulls the value back out of a back stack
 * entry.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingwebview.destination

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.solvotia.airindia.ui.core.helper.AINavDestination
import com.solvotia.airindia.ui.core.helper.CustomNavType
import com.solvotia.airindia.ui.core.helper.getCustomNavArgument
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

class ManageBookingWebViewDestination {
    @Serializable
    data class ManageBookingWebViewArgs(
        val pnr: String?,
        val lastName: String?,
        val webTitle: String?,
    ) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them, so reordering either side
         * silently swaps pnr, lastName and webTitle.
         */
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pnr)
            parcel.writeString(lastName)
            parcel.writeString(webTitle)
        }

        override fun describeContents(): Int = 0

        /**
         * A companion named CREATOR becomes the static CREATOR field that Android looks up when
         * rebuilding a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<ManageBookingWebViewArgs> {
            override fun createFromParcel(parcel: Parcel): ManageBookingWebViewArgs = ManageBookingWebViewArgs(parcel)

            override fun newArray(size: Int): Array<ManageBookingWebViewArgs?> = arrayOfNulls(size)
        }
    }

    companion object : AINavDestination<ManageBookingWebViewArgs> {
        // Nav type that carries the args as serialized JSON
        private val GetNavType = object :
            CustomNavType<ManageBookingWebViewArgs>(ManageBookingWebViewArgs::class.java, serializer<ManageBookingWebViewArgs>()) {}

        override val route: String
            get() = "manage_booking/web_view?args={args}"

        override val getNavType: NavType<ManageBookingWebViewArgs>
            get() = GetNavType

        /**
         * The name "args" must match the placeholder in route, and nullable = false means the
         * route must always supply a value.
         */
        override val arguments: List<NamedNavArgument>
            get() = listOf(
            navArgument("args") {
                type = getNavType
                nullable = false
            }
        )

        /**
         * Returns null when the entry has no arguments bundle at all.
         */
        override fun parseArguments(backStackEntry: NavBackStackEntry): ManageBookingWebViewArgs? {
            return backStackEntry.arguments?.getCustomNavArgument("args", ManageBookingWebViewArgs::class.java)
        }
    }
}
