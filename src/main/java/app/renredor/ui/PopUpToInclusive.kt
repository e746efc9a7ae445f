package app.renredor.ui

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.functions.Function1

/**
 * Inclusive also removes the popUpTo destination itself, not only the entries above it.
 */
object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
