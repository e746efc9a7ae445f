/*
 * Zero-argument callback object whose invocation does nothing and returns Unit.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

private object FlightScheduleNoOpLambda : Function0<Unit> {
    override fun invoke() {}
}
