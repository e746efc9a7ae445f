/*
 * Wraps a no-argument callback; invoking this object simply calls it.
 */
package obrelia.detail

import kotlin.Unit

class ForwardingAction(
    private val onAction: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onAction()
    }
}
