package com.bratano.aicomponents.filter

/**
 * Holds the dismiss callback so it can be passed around and invoked like a function.
 */
class DismissClickHandler(
    private val onDismiss: () -> Unit
) {
    operator fun invoke() {
        // ---- Intent ----
        // Invokes the provided dismiss callback.

        onDismiss()
    }
}
