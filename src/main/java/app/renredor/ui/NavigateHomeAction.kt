/*
 * Navigation options that pop back to the "Home" route and also remove it.
 */
package app.renredor.ui

import androidx.navigation.NavOptionsBuilder

object NavigateHomeAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo("Home", PopUpToInclusive)
    }

}
