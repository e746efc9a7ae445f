/*
 * Adapts an optional callback into a function that ignores null.
 */
package renritix.components

class ClickHandler(private val onClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
