package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di

import app.auth.data.AuthRepository

import android.content.Context

import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor.MinorEnrollmentRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor.MinorEnrollmentRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor.LinkMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor.LinkMinorRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorEnrollmentOtpUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorOtpUseCaseProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import retrofit2.Retrofit

/**
 * Dagger module providing dependencies specific to the Minor Enrollment feature.
 *
 * Generates a Retrofit implementation of [MinorEnrollAPIService] from the injected Retrofit instance and supplies it for injection.
 */
@Module
@InstallIn(SingletonComponent::class)
object MinorEnrollmentModule {
    /**
     * Unscoped, so every injection point gets a new proxy from retrofit.create. The Retrofit
     * parameter has to be bound somewhere in SingletonComponent.
     */
    @Provides
    fun provideMinorEnrollApiService(retrofit: Retrofit): MinorEnrollAPIService =
        retrofit.create(MinorEnrollAPIService::class.java)

        /**
         * Provide a MinorEnrollmentRepository implementation.
         *
         * @param minorEnrollAPIService API service used to perform minor-enrollment network requests.
         * @param context Context used by the repository.
         * @return A MinorEnrollmentRepository instance backed by the provided API service and context.
         */
        @Provides
    fun providesMinorCreateRepository(
        minorEnrollAPIService: MinorEnrollAPIService,
        context: Context,
    ): MinorEnrollmentRepository {
        // The Context parameter has no qualifier, so it matches only a plain Context binding and
        // not an @ApplicationContext-qualified one.
        return MinorEnrollmentRepositoryImpl(
            context = context,
            minorEnrollAPIService = minorEnrollAPIService
        )
    }

        /**
         * Create a Hilt-provided use case that wraps minor enrollment repository and authentication repository into a MinorOtpUseCaseProvider.
         *
         * @param repository the MinorEnrollmentRepository implementation to perform minor-enrollment operations.
         * @return a MinorOtpUseCaseProvider that coordinates minor OTP enrollment using the supplied repositories.
         */
        @Provides
    fun providesMinorCreateUseCase(
        repository: MinorEnrollmentRepository,
        authRepo: AuthRepository,
    ): MinorOtpUseCaseProvider {
        // Consumers must inject the MinorOtpUseCaseProvider interface, not
        // MinorEnrollmentOtpUseCase. Because this is unscoped, each injection builds a new use
        // case.
        return MinorEnrollmentOtpUseCase(
            repository = repository,
            authRepository = authRepo
        )
    }

        /**
         * Create a LoyaltyMinorDao instance backed by the application database.
         *
         * @return A LoyaltyMinorDao instance for accessing the loyalty minor table.
         */
        @Provides
    fun providesMinorDao(aiDataBase: AIDataBase): LoyaltyMinorDao = aiDataBase.getLoyaltyMinorDao()

        /**
         * Constructs a GetMinorRepository backed by the provided API service, context, and Room DAO.
         *
         * @param minorEnrollAPIService API interface used to fetch minors from the remote service.
         * @return A GetMinorRepository implementation configured with the provided API service, context, and DAO.
         */
        @Provides
    fun providesGetMinorRepository(
        minorEnrollAPIService: MinorEnrollAPIService,
        context: Context,
        loyaltyMinorDao: LoyaltyMinorDao,
    ): GetMinorRepository {
        // This is the only repository in the module that receives LoyaltyMinorDao, so among these
        // bindings it alone reaches loyalty_minor_table.
        return GetMinorRepositoryImpl(
            context = context,
            minorEnrollAPIService = minorEnrollAPIService,
            loyaltyMinorDao = loyaltyMinorDao
        )
    }

        /**
         * Create a use case provider that wraps the given GetMinorRepository to fetch minor data.
         *
         * @param repository The repository used by the use case to retrieve minor information.
         * @return A GetMinorUseCaseProvider instance configured with the provided repository.
         */
        @Provides
    fun providesGetMinorUseCase(repository: GetMinorRepository): GetMinorUseCaseProvider {
        // Binds the GetMinorUseCaseProvider interface to GetMinorUseCase. Injecting the concrete
        // class would need its own binding.
        return GetMinorUseCase(repository = repository)
    }

        /**
         * Create a LinkMinorUseCaseProvider for linking a minor using the provided repository.
         *
         * @param repository The LinkMinorRepository used to perform the minor-linking operations.
         * @return A LinkMinorUseCaseProvider instance that delegates link operations to the provided repository.
         */
        @Provides
    fun providesLinkMinorUseCase(repository: LinkMinorRepository): LinkMinorUseCaseProvider {
        // Its LinkMinorRepository comes from providesLinkMinorRepository below. Dagger resolves
        // bindings regardless of the order they are declared in.
        return LinkMinorUseCase(linkMinorRepository = repository)
    }

        /**
         * Create a LinkMinorRepositoryImpl that uses the provided API service and context.
         *
         * @param minorEnrollAPIService API service used to perform remote minor enrollment operations.
         * @return A LinkMinorRepository instance backed by the given API service and context.
         */
        @Provides
    fun providesLinkMinorRepository(
        minorEnrollAPIService: MinorEnrollAPIService,
        context: Context,
    ): LinkMinorRepository {
        // Unlike the other repositories, this one gets no DAO, so linking only calls the remote
        // service.
        return LinkMinorRepositoryImpl(
            minorEnrollAPIService = minorEnrollAPIService,
            applicationContext = context
        )
    }
}
