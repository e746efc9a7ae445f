/*
 * Supplies one shared function object that does nothing when invoked.
 */
package app.renritix.form

// No-op action.
object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}
