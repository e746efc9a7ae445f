/*
 * Callback taking a string and a flag that ignores both and returns Unit.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation

private object FlightScheduleNoOpStringBooleanLambda : Function2<String, Boolean, Unit> {
    override fun invoke(value: String, flag: Boolean) {}
}
