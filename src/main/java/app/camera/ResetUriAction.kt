/*
 * Callable that clears the stored Uri first, then calls onDismiss.
 */
package app.camera

import android.net.Uri
import androidx.compose.runtime.MutableState

class ResetUriAction(
    private val onDismiss: () -> Unit,
    private val uriState: MutableState<Uri?>
) : () -> Unit {
    override fun invoke() {
        uriState.value = null
        onDismiss()
    }
}
