/*
 * Navigation option that clears the back stack down to "Home", removing it too.
 */
package app.flightstatus2

import androidx.navigation.NavOptionsBuilder

object NavigateHomeAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(popUpToHome: NavOptionsBuilder) {
        popUpToHome.popUpTo("Home") { inclusive = true }
    }
}
