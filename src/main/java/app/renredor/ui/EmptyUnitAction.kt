/*
 * Supplies one shared do-nothing callback for slots that require an action.
 */
package app.renredor.ui

internal class EmptyUnitAction : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        val EMPTY = EmptyUnitAction()
    }
}
