/*
 * Wraps a no-argument action and forwards each invocation to it unchanged.
 */
package obrelia.detail

class InvokeUnitAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
