package app.inappmessage.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.ComposeView
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * Holds the state used while evaluating a script.
 *
 * Keeps the registered script handlers and the coroutine scope for script work.
 *
 * @property scriptHandlers Registered script handlers
 */
internal class ScriptState(
    var scriptHandlers: Map<String, Any> = LinkedHashMap(),
    mainScope: CoroutineScope
) {
    /**
     * Scope for coroutines evaluating a script.
     */
    var scope: CoroutineScope = mainScope

    /**
     * Held weakly so this state never keeps the ComposeView alive on its own.
     */
    private var view =  WeakReference<ComposeView>(null)

}
