/*
 * Describes a navigation destination whose argument is a Parcelable T, with a route, NavType and
 * back-stack parser.
 */
package com.solvotia.airindia.ui.core.helper

import android.os.Parcelable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

interface AINavDestination<T : Parcelable> {

    val route: String

    val arguments: List<NamedNavArgument>

    val getNavType: NavType<T>

    fun parseArguments(backStackEntry: NavBackStackEntry): T?

}
