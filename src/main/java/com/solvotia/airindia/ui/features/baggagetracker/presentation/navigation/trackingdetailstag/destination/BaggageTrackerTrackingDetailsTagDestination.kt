/*
 * Describes one navigation destination whose single argument, an Args value, travels inside the
 * route's args query parameter. The companion supplies the route template, an argument list typed
 * by a CustomNavType built from the Args serializer, and the step that reads Args back from a back
 * stack entry.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailstag.destination

import android.os.Parcelable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.solvotia.airindia.ui.core.helper.AINavDestination
import com.solvotia.airindia.ui.core.helper.CustomNavType
import com.solvotia.airindia.ui.core.helper.getCustomNavArgument
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

class BaggageTrackerTrackingDetailsTagDestination {
    companion object : AINavDestination<Args> {

        @OptIn(InternalSerializationApi::class)
        override val getNavType: NavType<Args> =
            object : CustomNavType<Args>(Args::class.java, Args::class.serializer()) {}

        override val arguments: List<NamedNavArgument>
            get() = listOf(navArgument("args") {
                type = getNavType
                // The argument is declared non-null, yet Args itself may still carry a null
                // tagGroupId, which isValid checks.
                nullable = false
            })

        override val route: String
            get() = "Baggage Tracker/baggage_details_tag?args={args}"

        /**
         * Returns null when the back stack entry has no arguments bundle; the key "args" must
         * match the placeholder in route.
         */
        override fun parseArguments(backStackEntry: NavBackStackEntry): Args? =
            backStackEntry.arguments?.getCustomNavArgument("args", Args::class.java)
    }

    @Serializable
    @Parcelize
    data class Args(
        val tagGroupId: String?
    ) : Parcelable
}
