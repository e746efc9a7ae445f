package com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.usecase

import domain.FlightDisruptionRepository
import javax.inject.Inject

/** The disruption-statement screens reach the repository through this use case. */
class RenriTixUseCase @Inject constructor(
    val repository: FlightDisruptionRepository,
)
