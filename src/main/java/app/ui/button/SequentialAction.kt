package app.ui.button

/**
 * Implements () -> Unit so it can be passed as a click callback.
 */
class SequentialAction(
    val first: (() -> Unit)?,
    val second: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // The second action only runs when a first action is set
        val first = first
        if (first != null) {
            first()
            second?.invoke()
        }
    }
}
