/*
 * Runs a nullable callback; when it is null, invoking does nothing.
 */
package app.otp2

class OptionalCallbackInvoker(

    private val callback: (() -> Unit)?

) {

    operator fun invoke() {

        callback?.invoke()

    }

}
