/*
 * Converts a boxed Number to Int; any other argument throws ClassCastException.
 */
package app.ui.flight

internal object UnboxInt : (Any?) -> Int {
    override fun invoke(p1: Any?): Int = (p1 as Number).toInt()
}
