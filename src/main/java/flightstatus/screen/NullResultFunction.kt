/*
 * A stateless function object that ignores its argument and always returns null.
 */
package flightstatus.screen

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
