/*
 * Passes the captured search flag and true to setFlag when invoked.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class EnableSearchFlagAction(private val flag: MutableState<Boolean>): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setFlag(flag, true)
    }
}
