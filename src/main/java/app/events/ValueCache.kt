/*
 * Subclass of o0.o_2, constructed with 20, whose a fetches the A_2 for a key from a
 * MeasurementStore: it makes sure the store is initialized, applies or loads the key's entry, then
 * reads the value from a copy of the store's lruCache. Empty keys, keys without an entry and
 * entries whose w() is 0 all give null.
 */
package app.events

import android.text.TextUtils
import com.google.android.gms.internal.measurement.A_2
import java.util.LinkedHashMap

class ValueCache(
    val store: MeasurementStore
) : o0.o_2<String, A_2>(20) {
    override fun a(key: String): A_2? {
        Tb.p_2.e(key)
        store.ensureInitialized()
        Tb.p_2.e(key)
        if (!TextUtils.isEmpty(key)) {
            val config = store.entries[key]
            if (config != null && config.w() != 0) {
                if (store.entries.containsKey(key) && store.entries[key] != null) {
                    store.applyConfig(key, store.entries[key]!!)
                } else {
                    store.loadConfig(key)
                }
                // Look the key up in a copy of the cache taken under its lock
                val cache = store.lruCache
                val snapshot = LinkedHashMap<String, A_2>()
                synchronized(cache.c) {
                    for (entry in cache.b.a.entries) {
                        snapshot[entry.key] = entry.value
                    }
                }
                // A key absent from the cache when the copy was taken gives null here.
                return snapshot[key]
            }
        }
        return null
    }
}
