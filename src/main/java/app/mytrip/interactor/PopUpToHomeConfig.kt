/*
 * Pop-up options that make popping to a route also remove that route's own entry.
 */
package app.mytrip.interactor

import androidx.navigation.PopUpToBuilder

object PopUpToHomeConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
