/*
 * A mapper that ignores its argument and always returns null.
 */
package app.renredor.ui

object NullFunction : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
