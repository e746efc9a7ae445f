/*
 * Exposes one DataStore preferences entry as a delegated property, so reads and writes look like
 * field access, though each call blocks its thread until the store answers.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class PreferenceDelegate<T>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T,
): ReadWriteProperty<Any, T> {

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T {
        // Reads the first snapshot the data flow emits; an absent key yields the default, which is
        // never written back.
        return runBlocking(EmptyCoroutineContext) { dataStore.data.first()[key] ?: defaultValue }

    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: T
    ) {
        runBlocking { dataStore.edit {
            // Assigning null removes the entry, so later reads fall back to the default.
            if(value == null) {
                it.remove(key)
            }else {
                it[key] = value
            }
        } }

    }

}
