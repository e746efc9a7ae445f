package com.solvotia.airindia.ui.features.loyalty.core.di;

import android.app.Application;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyCountryDao;
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyLandingBannerDao;
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyStateDao;
import com.solvotia.airindia.ui.features.loyalty.data.local.LoyaltyUserPreferencesDao;
import com.solvotia.airindia.ui.features.loyalty.data.local.ProfileMetaDataDao;
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyGoogleWalletApiService;
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;
import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyUserPreferenceService;
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao;

import usecase.AppUseCase;

import app.datastore.PreferenceStore;

import preconditions.NullCheck;

import factory.LazyProvider;

import provider.MyTripProvider;

/**
 * Builds the LoyaltyLandingRepository from twenty dependencies. They are passed by position
 * through the constructor, create, the static method and get(), and all four lists must keep one
 * order.
 */
public final class LoyaltyLandingModule_ProvidesLoyaltyLandingRepositoryFactory implements LazyProvider<LoyaltyLandingRepository> {
    /**
     * Slots one to six all share LoyaltyLandingApiService, so the compiler cannot catch a swap
     * among them. Only their order across the four lists decides which service lands where.
     */
    private final MyTripProvider<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider;
    private final MyTripProvider<LoyaltyLandingApiService> partnerServiceProvider;
    private final MyTripProvider<LoyaltyLandingApiService> membershipDetailsServiceProvider;
    private final MyTripProvider<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider;
    private final MyTripProvider<LoyaltyLandingApiService> provideAirLineServiceProvider;
    private final MyTripProvider<LoyaltyLandingApiService> airLineListServiceProvider;
    private final MyTripProvider<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider;
    private final MyTripProvider<LoyaltyCountryDao> loyaltyCountryDaoProvider;
    private final MyTripProvider<LoyaltyStateDao> loyaltyStateDaoProvider;
    /**
     * Slot ten. The repository receives the database itself as well as DAOs such as
     * LoyaltyStateDao, which the module derives from it.
     */
    private final MyTripProvider<AIDataBase> aiDataBaseProvider;
    private final MyTripProvider<PreferenceStore> aiDataStoreProvider;
    private final MyTripProvider<ProfileMetaDataDao> profileMetaDataDaoProvider;
    private final MyTripProvider<AppUseCase> appUseCaseProvider;
    private final MyTripProvider<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider;
    /**
     * Slot fifteen. The session-handler variant below is the same type, so the compiler treats the
     * two as interchangeable.
     */
    private final MyTripProvider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider;
    private final MyTripProvider<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider;
    /**
     * Slot seventeen, with the DAO at sixteen between it and the plain service. A shift by one
     * position fails to compile, but swapping fifteen and seventeen does not.
     */
    private final MyTripProvider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider;
    private final MyTripProvider<LoyaltyMinorDao> minorDaoProvider;
    private final MyTripProvider<Application> applicationProvider;
    /**
     * The twentieth and last slot. The Google Wallet service travels in the final position of
     * every list.
     */
    private final MyTripProvider<LoyaltyGoogleWalletApiService> googleWalletApiProvider;

    /**
     * Each argument is stored as given. No provider is resolved here, so building the factory
     * creates no dependency.
     */
    public LoyaltyLandingModule_ProvidesLoyaltyLandingRepositoryFactory(
            MyTripProvider<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> partnerServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> membershipDetailsServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> provideAirLineServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> airLineListServiceProvider,
            MyTripProvider<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider,
            MyTripProvider<LoyaltyCountryDao> loyaltyCountryDaoProvider,
            MyTripProvider<LoyaltyStateDao> loyaltyStateDaoProvider,
            MyTripProvider<AIDataBase> aiDataBaseProvider,
            MyTripProvider<PreferenceStore> aiDataStoreProvider,
            MyTripProvider<ProfileMetaDataDao> profileMetaDataDaoProvider,
            MyTripProvider<AppUseCase> appUseCaseProvider,
            MyTripProvider<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider,
            MyTripProvider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider,
            MyTripProvider<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider,
            MyTripProvider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider,
            MyTripProvider<LoyaltyMinorDao> minorDaoProvider,
            MyTripProvider<Application> applicationProvider,
            MyTripProvider<LoyaltyGoogleWalletApiService> googleWalletApiProvider) {


        this.loyaltyLandingApiServiceProvider = loyaltyLandingApiServiceProvider;
        this.partnerServiceProvider = partnerServiceProvider;
        this.membershipDetailsServiceProvider = membershipDetailsServiceProvider;
        this.loyaltyWithIdTokenServiceProvider = loyaltyWithIdTokenServiceProvider;
        this.provideAirLineServiceProvider = provideAirLineServiceProvider;
        this.airLineListServiceProvider = airLineListServiceProvider;
        this.loyaltyLandingBannerDaoProvider = loyaltyLandingBannerDaoProvider;
        this.loyaltyCountryDaoProvider = loyaltyCountryDaoProvider;
        this.loyaltyStateDaoProvider = loyaltyStateDaoProvider;
        this.aiDataBaseProvider = aiDataBaseProvider;
        this.aiDataStoreProvider = aiDataStoreProvider;
        this.profileMetaDataDaoProvider = profileMetaDataDaoProvider;
        this.appUseCaseProvider = appUseCaseProvider;
        this.familyPoolUseCaseProvider = familyPoolUseCaseProvider;
        this.loyaltyUserPreferenceServiceProvider = loyaltyUserPreferenceServiceProvider;
        this.loyaltyUserPreferencesDaoProvider = loyaltyUserPreferencesDaoProvider;
        this.loyaltyUserPreferenceServiceWithSessionHandlerProvider = loyaltyUserPreferenceServiceWithSessionHandlerProvider;
        this.minorDaoProvider = minorDaoProvider;
        this.applicationProvider = applicationProvider;
        this.googleWalletApiProvider = googleWalletApiProvider;

    }

    /**
     * Mirrors the constructor one for one. A dependency added there must be added here in the same
     * position.
     */
    public static LoyaltyLandingModule_ProvidesLoyaltyLandingRepositoryFactory create(
            MyTripProvider<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> partnerServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> membershipDetailsServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> provideAirLineServiceProvider,
            MyTripProvider<LoyaltyLandingApiService> airLineListServiceProvider,
            MyTripProvider<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider,
            MyTripProvider<LoyaltyCountryDao> loyaltyCountryDaoProvider,
            MyTripProvider<LoyaltyStateDao> loyaltyStateDaoProvider,
            MyTripProvider<AIDataBase> aiDataBaseProvider,
            MyTripProvider<PreferenceStore> aiDataStoreProvider,
            MyTripProvider<ProfileMetaDataDao> profileMetaDataDaoProvider,
            MyTripProvider<AppUseCase> appUseCaseProvider,
            MyTripProvider<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider,
            MyTripProvider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider,
            MyTripProvider<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider,
            MyTripProvider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider,
            MyTripProvider<LoyaltyMinorDao> minorDaoProvider,
            MyTripProvider<Application> applicationProvider,
            MyTripProvider<LoyaltyGoogleWalletApiService>googleWalletApiProvider
            ) {
        return new LoyaltyLandingModule_ProvidesLoyaltyLandingRepositoryFactory(
                loyaltyLandingApiServiceProvider,
                partnerServiceProvider,
                membershipDetailsServiceProvider,
                loyaltyWithIdTokenServiceProvider,
                provideAirLineServiceProvider,
                airLineListServiceProvider,
                loyaltyLandingBannerDaoProvider,
                loyaltyCountryDaoProvider,
                loyaltyStateDaoProvider,
                aiDataBaseProvider,
                aiDataStoreProvider,
                profileMetaDataDaoProvider,
                appUseCaseProvider,
                familyPoolUseCaseProvider,
                loyaltyUserPreferenceServiceProvider,
                loyaltyUserPreferencesDaoProvider,
                loyaltyUserPreferenceServiceWithSessionHandlerProvider,
                minorDaoProvider,
                applicationProvider,
                googleWalletApiProvider
                );
    }

    /**
     * Takes already-resolved objects so callers can build the repository without providers. The
     * parameter order is the same twenty-slot order used everywhere in this class.
     */
    public static LoyaltyLandingRepository providesLoyaltyLandingRepository(
            LoyaltyLandingApiService loyaltyLandingApiService,
            LoyaltyLandingApiService partnerService,
            LoyaltyLandingApiService membershipDetailsService,
            LoyaltyLandingApiService loyaltyWithIdTokenService,
            LoyaltyLandingApiService provideAirLineService,
            LoyaltyLandingApiService airLineListService,
            LoyaltyLandingBannerDao loyaltyLandingBannerDao,
            LoyaltyCountryDao loyaltyCountryDao,
            LoyaltyStateDao loyaltyStateDao,
            AIDataBase aiDataBase,
            PreferenceStore aiDataStore,
            ProfileMetaDataDao profileMetaDataDao,
            AppUseCase appUseCase,
            FamilyPoolUseCaseProvider familyPoolUseCase,
            LoyaltyUserPreferenceService loyaltyUserPreferenceService,
            LoyaltyUserPreferencesDao loyaltyUserPreferencesDao,
            LoyaltyUserPreferenceService loyaltyUserPreferenceServiceWithSessionHandler,
            LoyaltyMinorDao minorDao,
            Application application,
            LoyaltyGoogleWalletApiService loyaltyMinorDao
            ) {
        // Forwards every argument in the order received. The parameter named loyaltyMinorDao is of
        // type LoyaltyGoogleWalletApiService and fills the twentieth slot. minorDao, in the
        // eighteenth slot, is the LoyaltyMinorDao.
        LoyaltyLandingRepository repository =
                LoyaltyLandingModule.INSTANCE.providesLoyaltyLandingRepository(
                        loyaltyLandingApiService,
                        partnerService,
                        membershipDetailsService,
                        loyaltyWithIdTokenService,
                        provideAirLineService,
                        airLineListService,
                        loyaltyLandingBannerDao,
                        loyaltyCountryDao,
                        loyaltyStateDao,
                        aiDataBase,
                        aiDataStore,
                        profileMetaDataDao,
                        appUseCase,
                        familyPoolUseCase,
                        loyaltyUserPreferenceService,
                        loyaltyUserPreferencesDao,
                        loyaltyUserPreferenceServiceWithSessionHandler,
                        minorDao,
                        application,
                        loyaltyMinorDao
                );
        // The module result passes through this check before any caller sees it. Keep it between
        // the call and the return.
        NullCheck.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public LoyaltyLandingRepository get() {
        // Java evaluates these arguments left to right, so all twenty providers are asked in slot
        // order before the module runs. This happens on every call, and this class caches no
        // repository, so each get() repeats the whole chain of lookups.
        return providesLoyaltyLandingRepository(
                loyaltyLandingApiServiceProvider.get(),
                partnerServiceProvider.get(),
                membershipDetailsServiceProvider.get(),
                loyaltyWithIdTokenServiceProvider.get(),
                provideAirLineServiceProvider.get(),
                airLineListServiceProvider.get(),
                loyaltyLandingBannerDaoProvider.get(),
                loyaltyCountryDaoProvider.get(),
                loyaltyStateDaoProvider.get(),
                aiDataBaseProvider.get(),
                aiDataStoreProvider.get(),
                profileMetaDataDaoProvider.get(),
                appUseCaseProvider.get(),
                familyPoolUseCaseProvider.get(),
                loyaltyUserPreferenceServiceProvider.get(),
                loyaltyUserPreferencesDaoProvider.get(),
                loyaltyUserPreferenceServiceWithSessionHandlerProvider.get(),
                minorDaoProvider.get(),
                applicationProvider.get(),
                googleWalletApiProvider.get()
        );
    }
}
