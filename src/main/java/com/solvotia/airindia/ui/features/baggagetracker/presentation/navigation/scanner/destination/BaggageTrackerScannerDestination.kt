package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.scanner.destination

import android.os.Parcelable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.solvotia.airindia.ui.core.helper.AINavDestination
import com.solvotia.airindia.ui.core.helper.CustomNavType
import com.solvotia.airindia.ui.core.helper.getCustomNavArgument
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * Destination definition for the Baggage Tracker Scanner screen.
 *
 * - [Companion.route]: Route pattern for the scanner screen
 * - [Companion.arguments]: Type-safe arguments list
 * - [Companion.parseArguments]: Safe argument extraction helper
 */
class BaggageTrackerScannerDestination {

    /**
     * Type-safe Args model used to navigate to the scanner screen
     */
    @Parcelize
    @Serializable
    data class Args(
        @SerializedName("showIntroScreen")
        val showIntroScreen: Int
    ) : Parcelable

    companion object : AINavDestination<BaggageTrackerScannerDestination.Args> {

        /**
         * The {args} placeholder is filled by gotoBaggageTrackerScanner with URI-encoded JSON. Its
         * name must match the navArgument below and the key read in parseArguments.
         */
        override val route = "Baggage Tracker/scanner/args?={args}"

        /**
         * Looking up the serializer from the KClass is an internal serialization API, so the
         * opt-in is required to compile.
         */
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

        /**
         * Safely extract typed arguments for this screen from the NavBackStackEntry.
         */
        override fun parseArguments(
            backStackEntry: NavBackStackEntry
        ): Args? {
            val arguments = backStackEntry.arguments
            // Returns null when the entry carries no argument bundle, so callers must handle a
            // missing Args.
            return if (arguments != null) {
                arguments.getCustomNavArgument<Args>(
                    "args",
                    Args::class.java
                )
            } else {
                null
            }
        }
    }
}
