/*
 * Wraps a one-argument string callback as a no-argument action passing "assistance".
 */
package app.obrelia.ui

class AssistanceClickHandler(private val callback: (String) -> Unit) : () -> Unit {
    override fun invoke() { callback("assistance") }
}
