/*
 * Indexes items by a numeric argument and maps via NullResultFunction, so the result is always
 * null.
 */
package app.renredor.ui

import kotlin.jvm.functions.Function1

class ListItemMapper(
    private val mapper: NullResultFunction,
    private val items: List<Any?>
) : Function1<Any, Any?> {

    override fun invoke(index: Any): Any? {
        return mapper.invoke(items[(index as Number).toInt()])
    }
}
