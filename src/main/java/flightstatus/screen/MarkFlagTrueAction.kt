/*
 * Writes true straight into the captured flag's value when invoked.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class MarkFlagTrueAction(private val flag: MutableState<Boolean>): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        flag.value = true
    }
}
