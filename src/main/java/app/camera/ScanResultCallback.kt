/*
 * Callable that passes the scanned values to onScan, and only then clears the stored Uri.
 */
package app.camera

import android.net.Uri
import androidx.compose.runtime.MutableState

class ScanResultCallback(
    private val onScan: (List<String>) -> Unit,
    private val uriState: MutableState<Uri?>
) : (List<String>) -> Unit {
    override fun invoke(rawValue: List<String>) {
        onScan(rawValue)
        uriState.value = null
    }
}
