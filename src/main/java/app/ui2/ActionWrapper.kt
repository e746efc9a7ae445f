/*
 * Wraps an optional callback as a function that does nothing when it is null.
 */
package app.ui2

public final class ActionWrapper(action: (() -> Unit)?) : () -> Unit {
    private final var action: (() -> Unit)? = null

    init {
        this.action = action
    }

    public override fun invoke() {
        this.action?.invoke()
    }
}
