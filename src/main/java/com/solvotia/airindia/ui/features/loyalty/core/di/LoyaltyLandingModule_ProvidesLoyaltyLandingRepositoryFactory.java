/*
 * Assembles the LoyaltyLandingRepository from twenty dependencies: six LoyaltyLandingApiService
 * instances, two LoyaltyUserPreferenceService instances, six DAOs, the AIDataBase, a
 * PreferenceStore, an AppUseCase, a FamilyPoolUseCaseProvider, the Application and a
 * LoyaltyGoogleWalletApiService. The constructor and create only keep one provider per dependency.
 * get() resolves them all and hands the values to the static method, which forwards them unchanged
 * to LoyaltyLandingModule and rejects a null result. Several parameters share a type, so a swapped
 * position still compiles, and the order must match across the fields, the constructor, create,
 * the static method and get().
 */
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

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory, it gives the injection framework the repository through get(), while the static
 * method lets the same construction run with values already resolved.
 */
public final class LoyaltyLandingModule_ProvidesLoyaltyLandingRepositoryFactory implements Factory<LoyaltyLandingRepository> {
    /**
     * This is the first of six providers of one type, LoyaltyLandingApiService, which fill
     * positions one to six. The type accepts any of the six services, so each slot must be fed the
     * binding meant for it.
     */
    private final Provider<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider;
    private final Provider<LoyaltyLandingApiService> partnerServiceProvider;
    private final Provider<LoyaltyLandingApiService> membershipDetailsServiceProvider;
    private final Provider<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider;
    /**
     * Positions five and six, like the four before them, carry LoyaltyLandingApiService, and only
     * the field names separate them from the others.
     */
    private final Provider<LoyaltyLandingApiService> provideAirLineServiceProvider;
    private final Provider<LoyaltyLandingApiService> airLineListServiceProvider;
    /**
     * Positions seven to nine hold the banner, country and state DAO providers, which are all
     * distinct types, so mixing them up fails to compile.
     */
    private final Provider<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider;
    private final Provider<LoyaltyCountryDao> loyaltyCountryDaoProvider;
    private final Provider<LoyaltyStateDao> loyaltyStateDaoProvider;
    /**
     * The database itself, in tenth place, is passed to the module alongside the DAO providers
     * rather than in place of them.
     */
    private final Provider<AIDataBase> aiDataBaseProvider;
    /**
     * The PreferenceStore provider is eleventh in every parameter list.
     */
    private final Provider<PreferenceStore> aiDataStoreProvider;
    /**
     * The ProfileMetaDataDao provider is twelfth. The DAOs are not grouped together, so count
     * positions rather than assume they form a block.
     */
    private final Provider<ProfileMetaDataDao> profileMetaDataDaoProvider;
    private final Provider<AppUseCase> appUseCaseProvider;
    /**
     * The FamilyPoolUseCaseProvider is fourteenth and is resolved on each get() call like every
     * other dependency.
     */
    private final Provider<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider;
    /**
     * This is the fifteenth slot. The seventeenth holds a provider of the same
     * LoyaltyUserPreferenceService type, so exchanging the two compiles but gives the module the
     * wrong instance.
     */
    private final Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider;
    private final Provider<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider;
    private final Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider;
    /**
     * The LoyaltyMinorDao is eighteenth and reaches the static method as the parameter named
     * minorDao.
     */
    private final Provider<LoyaltyMinorDao> minorDaoProvider;
    /**
     * The Android Application is nineteenth and is passed to the module like any other value.
     */
    private final Provider<Application> applicationProvider;
    /**
     * This is the twentieth and last slot, and its value lands in the static method's final
     * parameter.
     */
    private final Provider<LoyaltyGoogleWalletApiService> googleWalletApiProvider;

    /**
     * Only stores the providers. Nothing is resolved here, so a provider that fails or blocks does
     * so on get(), not at construction.
     */
    public LoyaltyLandingModule_ProvidesLoyaltyLandingRepositoryFactory(
            Provider<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider,
            Provider<LoyaltyLandingApiService> partnerServiceProvider,
            Provider<LoyaltyLandingApiService> membershipDetailsServiceProvider,
            Provider<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider,
            Provider<LoyaltyLandingApiService> provideAirLineServiceProvider,
            Provider<LoyaltyLandingApiService> airLineListServiceProvider,
            Provider<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider,
            Provider<LoyaltyCountryDao> loyaltyCountryDaoProvider,
            Provider<LoyaltyStateDao> loyaltyStateDaoProvider,
            Provider<AIDataBase> aiDataBaseProvider,
            Provider<PreferenceStore> aiDataStoreProvider,
            Provider<ProfileMetaDataDao> profileMetaDataDaoProvider,
            Provider<AppUseCase> appUseCaseProvider,
            Provider<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider,
            Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider,
            Provider<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider,
            Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider,
            Provider<LoyaltyMinorDao> minorDaoProvider,
            Provider<Application> applicationProvider,
            Provider<LoyaltyGoogleWalletApiService> googleWalletApiProvider) {


        // These are plain assignments in declaration order. No argument is checked for null, so a
        // null provider surfaces only when get() calls it.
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
        // After this last assignment the factory is ready, and since every field is final, none of
        // the providers can be replaced later.
        this.googleWalletApiProvider = googleWalletApiProvider;

    }

    /**
     * A static entry point that takes the same twenty arguments in the same order as the
     * constructor and calls it directly.
     */
    public static LoyaltyLandingModule_ProvidesLoyaltyLandingRepositoryFactory create(
            Provider<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider,
            Provider<LoyaltyLandingApiService> partnerServiceProvider,
            Provider<LoyaltyLandingApiService> membershipDetailsServiceProvider,
            Provider<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider,
            Provider<LoyaltyLandingApiService> provideAirLineServiceProvider,
            Provider<LoyaltyLandingApiService> airLineListServiceProvider,
            Provider<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider,
            Provider<LoyaltyCountryDao> loyaltyCountryDaoProvider,
            Provider<LoyaltyStateDao> loyaltyStateDaoProvider,
            Provider<AIDataBase> aiDataBaseProvider,
            Provider<PreferenceStore> aiDataStoreProvider,
            Provider<ProfileMetaDataDao> profileMetaDataDaoProvider,
            Provider<AppUseCase> appUseCaseProvider,
            Provider<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider,
            Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider,
            Provider<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider,
            Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider,
            Provider<LoyaltyMinorDao> minorDaoProvider,
            Provider<Application> applicationProvider,
            Provider<LoyaltyGoogleWalletApiService>googleWalletApiProvider
            ) {
        // Passes the providers through in the order received and adds no checks of its own.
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
     * Works without providers when all twenty values are at hand. The last parameter is named
     * loyaltyMinorDao but is typed LoyaltyGoogleWalletApiService and receives the wallet service,
     * while the LoyaltyMinorDao comes in through minorDao.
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
        // Every argument goes to the module unchanged and in the order received. The module does
        // the construction, and this method neither checks nor transforms the inputs.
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
        // Dagger's check throws a NullPointerException when the module returns null, so callers
        // get either a repository or an exception.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public LoyaltyLandingRepository get() {
        // Resolves all twenty providers on each call, left to right as Java evaluates arguments,
        // and caches nothing. An exception from one provider stops the later ones from being
        // resolved. For example, swapping partnerServiceProvider (second) with
        // membershipDetailsServiceProvider (third) here still compiles, yet the module would then
        // get the membership-details service where it expects the partners service.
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
