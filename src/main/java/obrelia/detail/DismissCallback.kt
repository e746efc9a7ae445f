/*
 * No-argument action that reports visibility false to the wrapped callback.
 */
package obrelia.detail

class DismissCallback(
    private val onVisibilityChanged: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onVisibilityChanged(false)
    }
}
