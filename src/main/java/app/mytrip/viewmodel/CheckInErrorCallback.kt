/*
 * Wraps an error-message handler and passes each message string to it unchanged.
 */
package app.mytrip.viewmodel

class CheckInErrorCallback(
    private val onError: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(message: String) {
        onError(message)
    }
}
