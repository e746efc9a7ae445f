package flightstatus.screen

import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightPhase
import kotlin.jvm.internal.Lambda

class PhaseIndexFactory(private val phase: FlightPhase): Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // DEPARTING maps to 0, and every other phase maps to 1.
        return P0.i1_2.a(if (phase == FlightPhase.DEPARTING) 0 else 1)
    }
}
