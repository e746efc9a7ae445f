/*
 * Builds the loyalty feature's objects through plain factory functions. DAOs come from getters on
 * AIDataBase, and remote services are Retrofit proxies built from whichever Retrofit instance the
 * caller passes in. These parts feed LoyaltyLandingRepositoryImpl, and the repository then feeds
 * LoyaltyLandingUseCase. A separate Retrofit with a Gson converter is built here for the Google
 * Wallet service.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di

import retrofit2.converter.gson.GsonConverterFactory

import android.app.Application

import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyCountryDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyLandingBannerDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyStateDao
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyUserPreferencesDao
import com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyGoogleWalletApiService
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyUserPreferenceService
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepositoryImpl
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao

import okhttp3.OkHttpClient

import app.datastore.PreferenceStore

import app.widgetapi.AiWidgetUseCase

import app.airindia.repository.AirIndiaRepository

import retrofit2.Retrofit
import app.di.modules.BackendUrl

/**
 * Holds no fields, and each function works only from its arguments, so the caller decides whether
 * results are shared or scoped.
 */
object LoyaltyLandingModule {

    /**
     * Six functions in this object have this same body. retrofit.create builds a proxy from the
     * interface's annotations, so what sets them apart is only the Retrofit passed in, which fixes
     * the base URL, the HTTP client and the converters.
     */
    fun provideAirLineListService(
        retrofit: Retrofit
    ): LoyaltyLandingApiService {
        return retrofit.create(LoyaltyLandingApiService::class.java)
    }


    /**
     * The DAO providers here do no work of their own and return what the matching AIDataBase
     * getter returns.
     */
    fun provideEditProfileDao(aiDataBase: AIDataBase): ProfileMetaDataDao = aiDataBase.getProfileMetaDataDao()

    /**
     * Nothing in this body adds a token, so any token handling has to come from the supplied
     * Retrofit.
     */
    fun provideLoyaltyBaseUrlWithIdToken(
        retrofit: Retrofit
    ): LoyaltyLandingApiService {
        return retrofit.create(LoyaltyLandingApiService::class.java)
    }

    fun provideLoyaltyCountryDao(aiDataBase: AIDataBase): LoyaltyCountryDao = aiDataBase.getLoyaltyCountryDao()

    fun provideLoyaltyStateDao(aiDataBase: AIDataBase): LoyaltyStateDao = aiDataBase.getLoyaltyStateDao()

    fun provideAirLineService(
        retrofit: Retrofit
    ): LoyaltyLandingApiService {
        return retrofit.create(LoyaltyLandingApiService::class.java)
    }

    fun provideLoyaltyMemberDetails(
        retrofit: Retrofit
    ): LoyaltyLandingApiService {
        return retrofit.create(LoyaltyLandingApiService::class.java)
    }

    fun providePartnersService(
        retrofit: Retrofit
    ): LoyaltyLandingApiService {
        return retrofit.create(LoyaltyLandingApiService::class.java)
    }

    fun provideLoyaltyLandingBannerService(
        retrofit: Retrofit
    ): LoyaltyLandingApiService {
        return retrofit.create(LoyaltyLandingApiService::class.java)
    }

    /**
     * This and the WithSessionHandler variant below differ only in the Retrofit each caller
     * supplies.
     */
    fun provideLoyaltyUserPreferenceService(
        retrofit: Retrofit
    ): LoyaltyUserPreferenceService {
        return retrofit.create(LoyaltyUserPreferenceService::class.java)
    }

    fun provideLoyaltyUserPreferenceServiceWithSessionHandler(
        retrofit: Retrofit
    ): LoyaltyUserPreferenceService {
        return retrofit.create(LoyaltyUserPreferenceService::class.java)
    }


    /**
     * Six parameters share the type LoyaltyLandingApiService and two share
     * LoyaltyUserPreferenceService. Callers must tell them apart by position or qualifier, not by
     * type, because swapping two of them still compiles but wires the wrong backend.
     */
    fun providesLoyaltyLandingRepository(
        loyaltyLandingApiService: LoyaltyLandingApiService,
        partnerService: LoyaltyLandingApiService,
        membershipDetailsService: LoyaltyLandingApiService,
        loyaltyWithIdTokenService: LoyaltyLandingApiService,
        provideAirLineService: LoyaltyLandingApiService,
        airLineListService: LoyaltyLandingApiService,
        loyaltyLandingBannerDao: LoyaltyLandingBannerDao,
        loyaltyCountryDao: LoyaltyCountryDao,
        loyaltyStateDao: LoyaltyStateDao,
        aiDataBase: AIDataBase,
        aiDataStore: PreferenceStore,
        profileMetaDataDao: ProfileMetaDataDao,
        appUseCaseProvider: AirIndiaRepository,
        familyPoolUseCaseProvider: FamilyPoolUseCaseProvider,
        loyaltyUserPreferenceService: LoyaltyUserPreferenceService,
        loyaltyUserPreferencesDao: LoyaltyUserPreferencesDao,
        loyaltyUserPreferenceServiceWithSessionHandler: LoyaltyUserPreferenceService,
        minorDao: LoyaltyMinorDao,
        application: Application,
        googleWalletApi: LoyaltyGoogleWalletApiService
    ): LoyaltyLandingRepository {
        // Arguments reach the constructor by position, and their order differs from this
        // function's parameter list; application, aiDataStore and the two use-case providers sit
        // elsewhere. Any change to either signature has to be checked slot by slot.
        return LoyaltyLandingRepositoryImpl(
            loyaltyLandingApiService,
            partnerService,
            membershipDetailsService,
            provideAirLineService,
            loyaltyWithIdTokenService,
            airLineListService,
            loyaltyLandingBannerDao,
            application,
            loyaltyCountryDao,
            loyaltyStateDao,
            aiDataBase,
            profileMetaDataDao,
            familyPoolUseCaseProvider,
            appUseCaseProvider,
            loyaltyUserPreferenceService,
            loyaltyUserPreferencesDao,
            loyaltyUserPreferenceServiceWithSessionHandler,
            minorDao,
            aiDataStore,
            googleWalletApi
        )
    }

    fun provideLoyaltyLandingBannerDao(aiDataBase: AIDataBase): LoyaltyLandingBannerDao {
        return aiDataBase.getLoyaltyLandingBannerDao()
    }

    fun provideLoyaltyUseCaseProvider(
        loyaltyLandingRepository: LoyaltyLandingRepository,
        aiDataStore: PreferenceStore,
        appUseCaseProvider: AirIndiaRepository,
        aiWidgetUseCaseProvider: AiWidgetUseCase
    ): LoyaltyUseCaseProvider {
        // Callers receive the concrete LoyaltyLandingUseCase, built from the repository and the
        // preference store, typed as LoyaltyUseCaseProvider.
        return LoyaltyLandingUseCase(loyaltyLandingRepository, aiDataStore)
    }

    fun provideLoyaltyUserPreferencesDao(aiDataBase: AIDataBase): LoyaltyUserPreferencesDao {
        return aiDataBase.getLoyaltyUserPreferencesDao()
    }


    /**
     * Builds a dedicated Retrofit that takes its base URL from BackendUrl.of, uses Gson for
     * bodies, and uses the caller's OkHttpClient, so interceptors and timeouts come from that
     * client.
     */
    fun provideGoogleWalletRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit's build throws if no base URL was set, and Retrofit rejects a base URL whose
        // path lacks a trailing slash, so this call must stay before build.
        builder.baseUrl(BackendUrl.of("https://api.airline.example/"))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.client(okHttpClient)
        return builder.build()
    }

    fun provideGoogleWalletApi(
        retrofit: Retrofit
    ): LoyaltyGoogleWalletApiService {
        // Calls reach the base URL and converter of whichever Retrofit is passed in; only the
        // instance from provideGoogleWalletRetrofit gives the setup built above.
        return retrofit.create(LoyaltyGoogleWalletApiService::class.java)
    }
}
