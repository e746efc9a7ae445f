/*
 * Navigation options that pop the back stack to the "Home" destination, removing it too through
 * PopUpToHomeConfig.
 */
package app.mytrip.interactor

import androidx.navigation.NavOptionsBuilder

object NavigateHomeConfig : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(
            route = "Home",
            popUpToBuilder = PopUpToHomeConfig
        )
    }
}
