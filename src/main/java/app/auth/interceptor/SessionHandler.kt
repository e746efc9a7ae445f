/*
 * Handles OkHttp authentication challenges by signalling expiry instead of retrying: a 401 emits
 * true on sessionEvents from a background scope and abandons the request, and resetSessionEvents
 * later emits false so collectors of sessionOutFlow can clear that state.
 */
package app.auth.interceptor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SessionHandler : Authenticator {
    val sessionEvents = MutableSharedFlow<Boolean>()
    val sessionOutFlow: Flow<Boolean> = sessionEvents.asSharedFlow()
    val sessionScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code == 401) {
            // Emitting is launched because emit suspends and authenticate is not a coroutine.
            sessionScope.launch {
                try {
                    sessionEvents.emit(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        // Any other challenge returns the same request, so OkHttp resends it unchanged.
        return response.request
    }

    fun resetSessionEvents() {
        sessionScope.launch {
            try {
                sessionEvents.emit(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
