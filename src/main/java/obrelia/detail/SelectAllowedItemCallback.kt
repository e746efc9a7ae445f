/*
 * Forwards each selected item string unchanged to the wrapped selection callback.
 */
package obrelia.detail

class SelectAllowedItemCallback(
    private val onItemSelected: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(selectedAllowedItem: String) {
        onItemSelected(selectedAllowedItem)
    }
}
