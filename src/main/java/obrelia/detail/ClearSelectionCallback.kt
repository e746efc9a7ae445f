/*
 * No-argument action that reports an empty string as the selected item.
 */
package obrelia.detail

class ClearSelectionCallback(
    private val onItemSelected: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onItemSelected("")
    }
}
