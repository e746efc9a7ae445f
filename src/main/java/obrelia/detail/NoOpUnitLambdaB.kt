/*
 * Singleton do-nothing callback; invoking it has no effect.
 */
package obrelia.detail

@Suppress("ClassNaming")
object NoOpUnitLambdaB : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty.
    }
}
