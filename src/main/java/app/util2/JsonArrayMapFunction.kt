/*
 * Maps an index to transform applied to the JSONArray element stored there.
 */
package app.util2

import org.json.JSONArray
import kotlin.jvm.internal.Lambda

internal class JsonArrayMapFunction(val transform: (Any?) -> Any?, val array: JSONArray) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        transform(array.get(index))
}
