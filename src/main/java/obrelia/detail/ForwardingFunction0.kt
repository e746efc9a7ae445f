/*
 * Delegates invoke to the wrapped onInvoke callback, adding no other behaviour.
 */
package obrelia.detail

import kotlin.Unit

class ForwardingFunction0(
    private val onInvoke: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onInvoke()
    }
}
