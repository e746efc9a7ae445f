/*
 * Contract for a use case whose suspending execute maps T to R.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain

interface BaggageTrackerUseCaseAsync<T, R> {
    suspend fun execute(data: T): R
}
