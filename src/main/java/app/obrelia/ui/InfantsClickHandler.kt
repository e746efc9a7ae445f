/*
 * Adapts a string callback into a no-argument action that passes "infants".
 */
package app.obrelia.ui

class InfantsClickHandler(private val callback: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        callback("infants")
    }
}
