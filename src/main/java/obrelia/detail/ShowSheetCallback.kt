/*
 * No-argument action that reports visibility true to the wrapped callback.
 */
package obrelia.detail

class ShowSheetCallback(
    private val onVisibilityChanged: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onVisibilityChanged(true)
    }
}
