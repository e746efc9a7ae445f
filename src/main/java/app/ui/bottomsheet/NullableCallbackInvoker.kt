package app.ui.bottomsheet

/**
 * Invokes the wrapped callback if one is present.
 */
internal class NullableCallbackInvoker(private val callback: (() -> Unit)?) : Function0<Unit> {
    /**
     * Does nothing when the callback is null.
     */
    override fun invoke() {
        callback?.invoke()
    }
}
