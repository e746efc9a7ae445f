package analytics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Extensión para leer un valor de un DataStore de preferences.
 * @param key Clave de preferencia.
 * @param default Valor por defecto si no existe.
 */
fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>, default: T): T = runBlocking {
    // Blocks the calling thread until the store emits its first snapshot. The default is used only
    // when the key is absent.
    data.first()[key] ?: default
}
/**
 * Extensión para escribir un valor en un DataStore de preferences.
 * @param key Clave de preferencia.
 * @param value Valor a guardar (o null para eliminar).
 */
fun <T> DataStore<Preferences>.set(key: Preferences.Key<T>, value: T?) {
    // Blocks the caller until the edit is persisted. A null value removes the key instead of
    // storing a value.
    runBlocking {
        edit { prefs ->
            if (value == null) {
                prefs.remove(key)
            } else {
                prefs[key] = value
            }
        }
    }
}

/** [get] in the plain form that some callers use. */
fun <T> getPreferenceValue(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, default: T): T = dataStore.get(key, default)
