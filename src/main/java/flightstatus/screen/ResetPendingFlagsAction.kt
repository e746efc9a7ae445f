/*
 * Clears both pending flags, so a later airport selection updates neither the origin nor the
 * destination.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ResetPendingFlagsAction(private val originPending: MutableState<Boolean>, private val destinationPending: MutableState<Boolean>): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        originPending.value = false
        destinationPending.value = false
    }
}
