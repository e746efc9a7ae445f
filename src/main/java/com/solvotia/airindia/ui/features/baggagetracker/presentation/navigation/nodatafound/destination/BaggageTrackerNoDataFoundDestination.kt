/*
 * Describes the navigation destination for the baggage tracker's not-found screen. The companion
 * supplies the route template, registers one optional "args" argument with a custom nav type, and
 * reads that argument back from a back-stack entry. Args holds a single retry flag and can be
 * written both as JSON through kotlinx serialization and as an Android Parcel.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.nodatafound.destination

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.solvotia.airindia.ui.core.helper.AINavDestination
import com.solvotia.airindia.ui.core.helper.CustomNavType
import com.solvotia.airindia.ui.core.helper.getCustomNavArgument

class BaggageTrackerNoDataFoundDestination {
   companion object : AINavDestination<BaggageTrackerNoDataFoundDestination.Args> {
      /**
       * Callers replace "{args}" with the URI-encoded JSON of Args before navigating.
       */
      override val route: String
         get() = "Baggage Tracker/not_found?args={args}"

      override val arguments: List<NamedNavArgument>
         get() {
            return listOf(navArgument("args") {
               type = getNavType
               // Because the argument is nullable, the route can be opened without it.
               nullable = true
            });
         }

      override fun parseArguments(backStackEntry: NavBackStackEntry): Args? {
         // Without a bundle there is nothing to read, so the method returns null.
         val arguments = backStackEntry.arguments
         if(arguments != null) {
            val args: Args? = arguments.getCustomNavArgument("args", Args::class.java)
            return args
         } else {
            return null
         }
      }

      override val getNavType: NavType<Args> =
         object : CustomNavType<Args>(BaggageTrackerNoDataFoundDestination.Args::class.java, BaggageTrackerNoDataFoundDestination.Args.CREATOR.serializer()) {};
   }

   @kotlinx.serialization.Serializable
   data class Args(
      val showRetry: Boolean
   ) : Parcelable {
      /**
       * Reads back one byte, and any non-zero byte means true. It must stay in step with
       * writeToParcel, which writes 1 or 0.
       */
      constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

      override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeByte(if (showRetry) 1 else 0)
      }

      override fun describeContents(): Int {
         return 0
      }

      companion object CREATOR : Parcelable.Creator<Args> {
         override fun createFromParcel(parcel: Parcel): Args {
            return Args(parcel)
         }

         override fun newArray(size: Int): Array<Args?> {
            return arrayOfNulls(size)
         }
      }
   }
}
