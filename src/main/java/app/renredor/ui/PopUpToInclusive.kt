/*
 * Marks a popUpTo as inclusive, so the target destination is removed too.
 */
package app.renredor.ui

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
