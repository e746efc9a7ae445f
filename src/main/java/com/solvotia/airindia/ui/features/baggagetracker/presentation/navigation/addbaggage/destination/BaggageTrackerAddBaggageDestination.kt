/*
 * Describes the add-baggage navigation destination and its single optional argument. Args bundles
 * tag numbers, flight number, departure date, PNR and last name. It is kotlinx-serializable, so it
 * can travel as JSON inside the route, and also Parcelable. The companion supplies the route
 * pattern, a custom NavType built from the Args serializer, the nullable "args" argument
 * declaration, and a parser that reads Args back from a back stack entry.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination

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

class BaggageTrackerAddBaggageDestination {

  @Serializable
  data class Args(
    val tags: Set<String>? = null,
    val flightNumber: String? = null,
    val departureDate: Long? = null,
    val pnr: String? = null,
    val lastName: String? = null,
  ) : Parcelable {

    /**
     * Reads fields in the same order that writeToParcel writes them, so changing one side without
     * the other shifts every later field. A tags list written as null is read back as null tags.
     */
    constructor(parcel: Parcel) : this(
      parcel.createStringArrayList()?.toSet(),
      parcel.readString(),
      parcel.readLong(),
      parcel.readString(),
      parcel.readString(),
    )

    // A missing departure date is written as 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeStringList(tags?.toList())
      dest.writeString(flightNumber)
      dest.writeLong(departureDate ?: 0L)
      dest.writeString(pnr)
      dest.writeString(lastName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Args> {
      override fun createFromParcel(parcel: Parcel): Args = Args(parcel)

      override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
    }
  }

  companion object : AINavDestination<Args> {

    /**
     * gotoBaggageTrackerRoot replaces the {args} placeholder with URL-encoded JSON.
     */
    override val route: String
      get() = "Baggage Tracker/add_baggage/args?={args}"

    override val getNavType: NavType<Args> = object : CustomNavType<Args>(
      Args::class.java,
      Args.serializer(),
    ) {}

    override val arguments: List<NamedNavArgument>
      get() = listOf(
        navArgument("args") {
          type = getNavType
          // Lets the destination open with no args at all, so parseArguments may yield null.
          nullable = true
        },
      )

    override fun parseArguments(backStackEntry: NavBackStackEntry): Args? =
      backStackEntry.arguments?.getCustomNavArgument("args", Args::class.java)
  }
}
