/*
 * Flattens nested string-keyed maps into dotted keys, and renders a map as indented JSON, falling
 * back to the map's own toString on failure.
 */
package app.util2

import org.json.JSONObject

fun flatten(prefix: String, map: Map<*, *>): LinkedHashMap<String, Any?> {
    val linkedHashMap = LinkedHashMap<String, Any?>()
    val prefixVal = if (prefix.isNotEmpty()) "$prefix." else ""

    for ((key, value) in map.entries) {
        val actualPrefix = StringBuilder(prefixVal).append(key as String).toString()
        // Only non-empty maps with String keys recurse, so {a={b=1, c={}}} becomes a.b=1 and
        // a.c={}.
        if (value is Map<*, *> && isNonEmptyStringSet(value.keys)) {
            @Suppress("UNCHECKED_CAST")
            linkedHashMap.putAll(flatten(actualPrefix, value as Map<Any, Any>))
        } else linkedHashMap[actualPrefix] = value
    }

    return linkedHashMap
}

fun Map<String, Any?>.toJsonString(): String {
    return try {
        JSONObject(this).toString(4)
    } catch (exception: Exception) {
        toString()
    }
}
