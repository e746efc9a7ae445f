/*
 * Contract for a use case that synchronously maps input T to result R.
 */
package com.solvotia.airindia.ui.features.baggagetracker.domain

interface BaggageTrackerUseCase<T, R> {
    fun execute(data: T): R
}
