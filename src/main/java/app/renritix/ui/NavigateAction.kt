package app.renritix.ui

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavController as m_2

/**
 * Holds the navigator so the call can be handed out as a no-argument callback.
 */
class NavigateAction(val navigator: m_2) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
