package com.solvotia.airindia.ui.features.loyalty.presentaion.claimhistory

/** Action that does nothing. */
private object TripStatusItemNoOpAction : () -> Unit {
    /**
     * Deliberately empty; invoking it has no effect and returns Unit.
     */
    override fun invoke() = Unit
}
