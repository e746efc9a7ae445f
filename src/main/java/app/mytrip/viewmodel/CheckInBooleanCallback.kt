/*
 * Wraps a Boolean handler as a function object and passes each value to it unchanged.
 */
package app.mytrip.viewmodel

class CheckInBooleanCallback(
    private val onSuccess: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onSuccess(value)
    }
}
