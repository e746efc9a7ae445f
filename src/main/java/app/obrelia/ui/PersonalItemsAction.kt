package app.obrelia.ui

/**
 * Selects the personal items entry.
 */
class PersonalItemsAction(val onSelect: (String) -> Unit) : () -> Unit {
    /**
     * Lets this be passed wherever a no-argument callback is expected.
     */
    override fun invoke() {
        onSelect("personalitems")
    }
}
