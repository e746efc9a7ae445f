package app.io

import com.adobe.marketing.mobile.services.Networking
import com.adobe.marketing.mobile.services.ServiceProvider
import java.util.logging.Logger

/** Where the extensions find their services: logger, shared state, stores and network. */
object AppServiceLocator {
    val appContext = AppContext()

    class AppContext {
        val logger: Logger = Logger.getLogger("AppServiceLocator")
        val sharedState = SharedState()
        val dataStoreProvider: DataStoreProvider? = DataStoreProvider()
        val platformServices: Networking = ServiceProvider.getInstance().networkService
    }
}

/** Values an extension shares with the others, by key. */
class SharedState {
    val values = java.util.concurrent.ConcurrentHashMap<String, Any>()
}

/** Opens the named stores. */
class DataStoreProvider {
    fun getStore(name: String): DataStore = DataStore(ServiceProvider.getInstance().dataStoreService.getNamedCollection(name))
}

/** A named store of strings. */
class DataStore(private val collection: com.adobe.marketing.mobile.services.NamedCollection) {
    fun set(key: String, value: String) = collection.setString(key, value)

    fun get(key: String): String? = collection.getString(key, null)

    fun remove(key: String) = collection.remove(key)
}
