/*
 * Callback that writes each string it receives into the given state, overwriting the previous
 * text.
 */
package app.ui.flight

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class TripTextSetter(
    private val tripTextState: MutableState<String>,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        tripTextState.value = it
    }
}
