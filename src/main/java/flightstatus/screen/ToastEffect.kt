/*
 * Shows a short Toast for a non-empty message after cancelling the previous one held in the shared
 * state, then calls onShown. A null or empty message changes nothing.
 */
package flightstatus.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ToastEffect(
    val message: String?,
    val context: Context,
    val onShown: () -> Unit,
    val toast: MutableState<Toast?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!message.isNullOrEmpty()) {
            toast.value?.cancel()
            toast.value = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast.value?.show()
            onShown()
        }
    }
}
