/*
 * Wraps a no-argument callback so each invoke forwards to it.
 */
package app.navigation.auth

import kotlin.jvm.internal.Lambda

internal class InvokeUnitCallbackAdapter(private val onAction: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = onAction()
}
