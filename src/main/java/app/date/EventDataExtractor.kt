package app.date

/**
 * Reads typed values out of event data maps. The get* functions throw [ServiceException] when the
 * key is missing or holds another type; the opt* functions return the given default instead.
 */
object EventDataExtractor {

    @JvmStatic
    @Throws(ServiceException::class)
    fun getString(key: String, map: Any?): String? {
        val data = map as? Map<*, *> ?: throw ServiceException("Map is null")
        if (!data.containsKey(key)) throw ServiceException("Map does not contain key $key")
        val value = data[key] ?: return null
        return value as? String ?: throw ServiceException("Value for $key is not a String")
    }

    @JvmStatic
    @Throws(ServiceException::class)
    fun extract(key: String, map: Any?): String? = getString(key, map)

    @JvmStatic
    @Throws(ServiceException::class)
    fun getBoolean(key: String, map: Any?): Boolean {
        val data = map as? Map<*, *> ?: throw ServiceException("Map is null")
        return data[key] as? Boolean ?: throw ServiceException("Value for $key is not a Boolean")
    }

    @JvmStatic
    @Throws(ServiceException::class)
    fun <T> getTypedMap(cls: Class<T>, map: Any?, key: String, unused: Any?): Map<String, T>? {
        val data = map as? Map<*, *> ?: throw ServiceException("Map is null")
        val value = data[key] ?: return null
        val inner = value as? Map<*, *> ?: throw ServiceException("Value for $key is not a Map")
        val result = LinkedHashMap<String, T>()
        for ((k, v) in inner) {
            if (k !is String || (v != null && !cls.isInstance(v))) {
                throw ServiceException("Map entry for $k is not of the wanted type")
            }
            @Suppress("UNCHECKED_CAST")
            result[k] = v as T
        }
        return result
    }

    @JvmStatic
    fun optString(key: String, default: String?, map: Any?): String? =
        try {
            getString(key, map) ?: default
        } catch (e: ServiceException) {
            default
        }

    @JvmStatic
    fun optInt(default: Int, key: String, map: Any?): Int =
        ((map as? Map<*, *>)?.get(key) as? Number)?.toInt() ?: default

    @JvmStatic
    fun <T> optTypedMap(cls: Class<T>, map: Any?, key: String, default: Map<String, T>?): Map<String, T>? =
        try {
            getTypedMap(cls, map, key, null) ?: default
        } catch (e: ServiceException) {
            default
        }

    @JvmStatic
    fun <T> optTypedValue(cls: Class<T>, map: Any?, key: String, default: T?): T? {
        val value = (map as? Map<*, *>)?.get(key) ?: return default
        return if (cls.isInstance(value)) cls.cast(value) else default
    }
}
