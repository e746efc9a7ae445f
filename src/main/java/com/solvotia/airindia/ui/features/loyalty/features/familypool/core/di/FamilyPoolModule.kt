/*
 * Wires the family pool feature for Dagger: Retrofit builds the API service and the shared Room
 * database hands out the DAO, both feed the repository implementation, and that repository feeds
 * the use case exposed as FamilyPoolUseCaseProvider. Every binding is annotated @Singleton, so a
 * component that includes this module reuses one instance of each.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di

import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.FamilyPoolRepository
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote.FamilyPoolApiService
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.repository.FamilyPoolRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCase
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCaseProvider
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

object FamilyPoolModule {

    /**
     * Anything that depends on the FamilyPoolRepository interface receives this implementation,
     * which combines remote calls with local storage.
     */
    @Provides
    @Singleton
    fun providesFamilyPoolRepository(
        familyPoolApiService: FamilyPoolApiService,
        familyPoolDao: FamilyPoolDao
    ): FamilyPoolRepository {
        return FamilyPoolRepositoryImpl(familyPoolApiService = familyPoolApiService, familyPoolDao = familyPoolDao)
    }

    @Provides
    @Singleton
    fun provideFamilyPoolUseCaseProvider(familyPoolRepository: FamilyPoolRepository): FamilyPoolUseCaseProvider {
        return FamilyPoolUseCase(familyPoolRepository)
    }

    /**
     * Retrofit generates the service implementation at runtime from the annotated interface.
     */
    @Provides
    @Singleton
    fun provideLoyaltyMemberDetails(
        retrofit: Retrofit
    ): FamilyPoolApiService = retrofit.create(FamilyPoolApiService::class.java)

    @Provides
    @Singleton
    fun provideFamilyPoolDao(aiDatabase: AIDataBase): FamilyPoolDao = aiDatabase.getFamilyPoolDao()

}
