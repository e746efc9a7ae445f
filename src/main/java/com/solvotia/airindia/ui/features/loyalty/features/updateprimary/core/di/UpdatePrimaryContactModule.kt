/*
 * Builds the update-primary-contact chain by hand. Retrofit creates the API service, the service
 * is passed into the repository implementation, and that repository is passed into the use case.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.UpdatePrimaryContactRepository
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.remote.UpdatePrimaryContactApiService
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.repository.UpdatePrimaryContactRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider
import retrofit2.Retrofit

class UpdatePrimaryContactModule {
    fun provideUpdatePrimaryContactApiService(
        retrofit: Retrofit,
    ): UpdatePrimaryContactApiService = retrofit.create(UpdatePrimaryContactApiService::class.java)

    /**
     * Returns the concrete use case typed as its provider interface, so consumers depend only on
     * that interface.
     */
    fun provideUpdatePrimaryContactUseCaseProvider(
        updatePrimaryContactRepository: UpdatePrimaryContactRepository,
    ): UpdatePrimaryContactUseCaseProvider = UpdatePrimaryContactUseCase(updatePrimaryContactRepository)

    /**
     * The API service must be created first because this repository needs it, and the repository
     * must exist before the use case can be built.
     */
    fun providesUpdatePrimaryContactRepository(updatePrimaryContactApiService: UpdatePrimaryContactApiService): UpdatePrimaryContactRepository =
        UpdatePrimaryContactRepositoryImpl(updatePrimaryContactApiService)
}
