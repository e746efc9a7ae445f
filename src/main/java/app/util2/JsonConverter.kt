/*
 * Converts org.json trees into plain Kotlin collections: toMap and toList call each other to
 * recurse through nested objects and arrays, while mapJsonArray applies a caller's transform to
 * each top-level element in index order.
 */
package app.util2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun mapJsonArray(transform: (Any?) -> Any?, array: JSONArray) =
        (0 until array.length()).asSequence().map(JsonArrayMapFunction(transform, array)).toList()

@Throws(JSONException::class)
fun toList(array: JSONArray): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    for (i in 0 until array.length()) {
        val value: Any = array.get(i)
        if (value is JSONObject)
            list.add(toMap(value))
        else if (value is JSONArray)
            list.add(toList(value))
        else if (value == JSONObject.NULL)
            list.add(null)
        else
            list.add(value)
    }
    return list
}

@Throws(JSONException::class)
fun toMap(jsonObject: JSONObject): LinkedHashMap<String, Any?> {
    val keys: Sequence<String> = jsonObject.keys().asSequence()
    val map = LinkedHashMap<String, Any?>()

    // Key order follows jsonObject.keys(), which the LinkedHashMap then keeps.
    for (key: String in keys) {
        var value: Any? = jsonObject.get(key)
        if (value is JSONObject) value = toMap(value)
        else if (value is JSONArray) value = toList(value)
        else if (value == JSONObject.NULL) value = null

        map[key] = value
    }

    return map
}
