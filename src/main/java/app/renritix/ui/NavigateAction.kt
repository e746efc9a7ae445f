/*
 * Pops the navigation back stack, returning to the previous destination.
 */
package app.renritix.ui

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavController

class NavigateAction(val navigator: NavController) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
