/*
 * Shared no-argument callback whose invoke returns immediately, doing nothing.
 */
package obrelia.detail

@Suppress("ClassNaming")
object NoOpUnitLambdaLower : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty.
    }
}
