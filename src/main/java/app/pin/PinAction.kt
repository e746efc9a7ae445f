/*
 * Lists the user actions the PIN screen sends to PinViewModel.dispatch: adding a digit, deleting,
 * clearing, submitting a number and retrying.
 */
package app.pin

sealed class PinAction {
    data class Digit(val number: String) : PinAction() {
        override fun toString(): String = "Number(number=$number)"
    }

    object Backspace : PinAction()
    object Clear : PinAction()
    data class Submit(val number: String) : PinAction() {
        override fun toString(): String = "Connect(number=$number)"
    }

    object Retry : PinAction()
}
