package app.inappmessage.ui

/**
 * Back button handler for the in-app message view.
 */
internal class BackPressAction(private val presentation: InAppMessagePresentation) : () -> Unit {
    /**
     * Passed to InAppMessageView as onBackPressed when createView builds the view.
     */
    override fun invoke() {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }
}
