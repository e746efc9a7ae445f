/*
 * Wraps a no-argument callback as a zero-arity Lambda that just calls it.
 */
package app.widget.ui

import kotlin.jvm.internal.Lambda

internal class CallbackInvoker(
    private val callback: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback()
    }
}
