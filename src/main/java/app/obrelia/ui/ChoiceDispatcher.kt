/*
 * Runs ifZero when choice equals 0, otherwise ifNonZero; choice is fixed at construction.
 */
package app.obrelia.ui

class ChoiceDispatcher(
    private val choice: Int,
    private val ifZero: () -> Unit,
    private val ifNonZero: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (choice == 0) ifZero() else ifNonZero()
    }
}
