package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.flightdetails.destination

import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.gson.annotations.SerializedName
import com.solvotia.airindia.ui.core.helper.AINavDestination
import com.solvotia.airindia.ui.core.helper.CustomNavType
import com.solvotia.airindia.ui.core.helper.getCustomNavArgument
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/** The flight-details step of the tag flow: how many bag tags were entered or scanned. */
class BaggageTrackerFlightDetailsDestination {

    @Parcelize
    @Serializable
    data class Args(
        @SerializedName("tagsCount")
        val tagsCount: Int
    ) : Parcelable

    companion object : AINavDestination<Args> {

        override val route = "Baggage Tracker/flight_details/args?={args}"

        @OptIn(InternalSerializationApi::class)
        override val getNavType: NavType<Args> = object : CustomNavType<Args>(
            Args::class.java,
            Args::class.serializer()
        ) {}

        override val arguments = listOf(
            navArgument("args") {
                type = getNavType
                nullable = false
            }
        )

        override fun parseArguments(backStackEntry: NavBackStackEntry): Args? =
            backStackEntry.arguments?.getCustomNavArgument("args", Args::class.java)
    }
}
