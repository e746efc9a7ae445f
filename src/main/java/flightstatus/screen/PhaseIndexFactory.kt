/*
 * Creates an int state starting at 0 for DEPARTING and at 1 for any other FlightPhase.
 */
package flightstatus.screen

import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightPhase
import androidx.compose.runtime.mutableIntStateOf
import kotlin.jvm.internal.Lambda

class PhaseIndexFactory(private val phase: FlightPhase): Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return mutableIntStateOf(if (phase == FlightPhase.DEPARTING) 0 else 1)
    }
}
