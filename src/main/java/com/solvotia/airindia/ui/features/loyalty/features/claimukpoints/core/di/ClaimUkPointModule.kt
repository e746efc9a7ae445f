/*
 * Wires the claim-UK-points feature by hand: a Retrofit instance becomes the
 * LoyaltyClaimUKPointsService, which feeds ClaimUkPointsRepositoryImpl, which in turn feeds
 * ClaimUkPointsUseCase. No function keeps its result, so each call builds a new object. Callers
 * must chain the three calls in that order.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote.LoyaltyClaimUKPointsService
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepository
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain.ClaimUkPointsUseCase

import retrofit2.Retrofit

object ClaimUkPointModule {
    fun provideClaimUkPointUseCase(claimUkPointsRepository: ClaimUkPointsRepository): ClaimUkPointsUseCase {
        return ClaimUkPointsUseCase(claimUkPointsRepository)
    }
    fun provideLoyaltyClaimUKPointsService(
        retrofit: Retrofit
    ): LoyaltyClaimUKPointsService {
        // Retrofit generates the service implementation at runtime from the interface's
        // annotations, using this Retrofit instance's base URL and converters.
        return retrofit.create(LoyaltyClaimUKPointsService::class.java)
    }
    fun providesClaimUkPointRepository(loyaltyClaimUKPointsService: LoyaltyClaimUKPointsService): ClaimUkPointsRepository {
        return ClaimUkPointsRepositoryImpl(loyaltyClaimUKPointsService)
    }
}
