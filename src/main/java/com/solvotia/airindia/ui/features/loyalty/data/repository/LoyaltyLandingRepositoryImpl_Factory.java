/*
 * Builds LoyaltyLandingRepositoryImpl from twenty dependencies, each supplied through a
 * javax.inject Provider. The constructor and create only store the providers, and nothing is
 * resolved until get, which calls every provider once and passes the results to newInstance, which
 * in turn calls the repository constructor with the arguments in the same order. Six parameters
 * share the LoyaltyLandingApiService type and two share LoyaltyUserPreferenceService, so the
 * compiler cannot catch a swap among them; only position routes each provider to its constructor
 * parameter. Each get builds a new repository, and whether dependencies are shared depends on what
 * each provider returns.
 */
package com.solvotia.airindia.ui.features.loyalty.data.repository;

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
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCaseProvider;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao;

import app.datastore.PreferenceStore;


import javax.inject.Provider;

import app.usecase2.AppUseCase;

public final class LoyaltyLandingRepositoryImpl_Factory implements Provider<LoyaltyLandingRepositoryImpl> {
  /**
   * The six LoyaltyLandingApiService providers differ only by name and position; each feeds the
   * parameter at the same place in newInstance.
   */
  private final Provider<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider;

  private final Provider<LoyaltyLandingApiService> partnerServiceProvider;

  private final Provider<LoyaltyLandingApiService> memberShipDetailsProvider;

  private final Provider<LoyaltyLandingApiService> airLineServiceProvider;

  private final Provider<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider;

  private final Provider<LoyaltyLandingApiService> airLineListServiceProvider;

  private final Provider<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LoyaltyCountryDao> loyaltyCountryDaoProvider;

  private final Provider<LoyaltyStateDao> loyaltyStateDaoProvider;

  private final Provider<AIDataBase> aiDataBaseProvider;

  /**
   * Despite the name, this provides the ProfileMetaDataDao, which reaches the repository's
   * profileMetadata parameter.
   */
  private final Provider<ProfileMetaDataDao> profileMetadataProvider;

  /**
   * The field wraps a FamilyPoolUseCaseProvider; get passes that object itself to the repository,
   * not this Provider.
   */
  private final Provider<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider;

  private final Provider<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider;

  /**
   * This is the second LoyaltyUserPreferenceService provider, and it fills the seventeenth
   * argument; exchanging it with loyaltyUserPreferenceServiceProvider would still compile.
   */
  private final Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider;

  private final Provider<LoyaltyMinorDao> minorDaoProvider;

  /**
   * The field name does not match the type: this supplies a PreferenceStore, which reaches the
   * aiDataStore parameter.
   */
  private final Provider<PreferenceStore> aiDataStoreProvider;

  private final Provider<LoyaltyGoogleWalletApiService> googleWalletApiProvider;

  /**
   * The constructor only keeps references, so building the factory creates no dependency and calls
   * no provider.
   */
  public LoyaltyLandingRepositoryImpl_Factory(
      Provider<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider,
      Provider<LoyaltyLandingApiService> partnerServiceProvider,
      Provider<LoyaltyLandingApiService> memberShipDetailsProvider,
      Provider<LoyaltyLandingApiService> airLineServiceProvider,
      Provider<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider,
      Provider<LoyaltyLandingApiService> airLineListServiceProvider,
      Provider<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider,
      Provider<Application> applicationProvider,
      Provider<LoyaltyCountryDao> loyaltyCountryDaoProvider,
      Provider<LoyaltyStateDao> loyaltyStateDaoProvider, Provider<AIDataBase> aiDataBaseProvider,
      Provider<ProfileMetaDataDao> profileMetadataProvider,
      Provider<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider,
      Provider<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider,
      Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider,
      Provider<LoyaltyMinorDao> minorDaoProvider, Provider<PreferenceStore> aiDataStoreProvider,
      Provider<LoyaltyGoogleWalletApiService> googleWalletApiProvider) {
    this.loyaltyLandingApiServiceProvider = loyaltyLandingApiServiceProvider;
    this.partnerServiceProvider = partnerServiceProvider;
    this.memberShipDetailsProvider = memberShipDetailsProvider;
    this.airLineServiceProvider = airLineServiceProvider;
    this.loyaltyWithIdTokenServiceProvider = loyaltyWithIdTokenServiceProvider;
    this.airLineListServiceProvider = airLineListServiceProvider;
    this.loyaltyLandingBannerDaoProvider = loyaltyLandingBannerDaoProvider;
    this.applicationProvider = applicationProvider;
    this.loyaltyCountryDaoProvider = loyaltyCountryDaoProvider;
    this.loyaltyStateDaoProvider = loyaltyStateDaoProvider;
    this.aiDataBaseProvider = aiDataBaseProvider;
    this.profileMetadataProvider = profileMetadataProvider;
    this.familyPoolUseCaseProvider = familyPoolUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.loyaltyUserPreferenceServiceProvider = loyaltyUserPreferenceServiceProvider;
    this.loyaltyUserPreferencesDaoProvider = loyaltyUserPreferencesDaoProvider;
    this.loyaltyUserPreferenceServiceWithSessionHandlerProvider = loyaltyUserPreferenceServiceWithSessionHandlerProvider;
    this.minorDaoProvider = minorDaoProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.googleWalletApiProvider = googleWalletApiProvider;
  }

  @Override
  public LoyaltyLandingRepositoryImpl get() {
    // Every provider is queried on each call, in the parameter order of newInstance. A provider
    // that throws stops the build before the repository constructor runs, and a provider that
    // returns null passes null through, since nothing here checks for it.
    return newInstance(loyaltyLandingApiServiceProvider.get(), partnerServiceProvider.get(), memberShipDetailsProvider.get(), airLineServiceProvider.get(), loyaltyWithIdTokenServiceProvider.get(), airLineListServiceProvider.get(), loyaltyLandingBannerDaoProvider.get(), applicationProvider.get(), loyaltyCountryDaoProvider.get(), loyaltyStateDaoProvider.get(), aiDataBaseProvider.get(), profileMetadataProvider.get(), familyPoolUseCaseProvider.get(), appUseCaseProvider.get(), loyaltyUserPreferenceServiceProvider.get(), loyaltyUserPreferencesDaoProvider.get(), loyaltyUserPreferenceServiceWithSessionHandlerProvider.get(), minorDaoProvider.get(), aiDataStoreProvider.get(), googleWalletApiProvider.get());
  }

  /**
   * This wraps the constructor and returns a new factory on each call, with no caching.
   */
  public static LoyaltyLandingRepositoryImpl_Factory create(
      Provider<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider,
      Provider<LoyaltyLandingApiService> partnerServiceProvider,
      Provider<LoyaltyLandingApiService> memberShipDetailsProvider,
      Provider<LoyaltyLandingApiService> airLineServiceProvider,
      Provider<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider,
      Provider<LoyaltyLandingApiService> airLineListServiceProvider,
      Provider<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider,
      Provider<Application> applicationProvider,
      Provider<LoyaltyCountryDao> loyaltyCountryDaoProvider,
      Provider<LoyaltyStateDao> loyaltyStateDaoProvider, Provider<AIDataBase> aiDataBaseProvider,
      Provider<ProfileMetaDataDao> profileMetadataProvider,
      Provider<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider,
      Provider<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider,
      Provider<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider,
      Provider<LoyaltyMinorDao> minorDaoProvider, Provider<PreferenceStore> aiDataStoreProvider,
      Provider<LoyaltyGoogleWalletApiService> googleWalletApiProvider) {
    return new LoyaltyLandingRepositoryImpl_Factory(loyaltyLandingApiServiceProvider, partnerServiceProvider, memberShipDetailsProvider, airLineServiceProvider, loyaltyWithIdTokenServiceProvider, airLineListServiceProvider, loyaltyLandingBannerDaoProvider, applicationProvider, loyaltyCountryDaoProvider, loyaltyStateDaoProvider, aiDataBaseProvider, profileMetadataProvider, familyPoolUseCaseProvider, appUseCaseProvider, loyaltyUserPreferenceServiceProvider, loyaltyUserPreferencesDaoProvider, loyaltyUserPreferenceServiceWithSessionHandlerProvider, minorDaoProvider, aiDataStoreProvider, googleWalletApiProvider);
  }

  /**
   * Builds the repository directly from already resolved objects, so callers can skip providers.
   * The argument order must match the LoyaltyLandingRepositoryImpl constructor exactly, because a
   * swap among same-typed services would still compile.
   */
  public static LoyaltyLandingRepositoryImpl newInstance(
      LoyaltyLandingApiService loyaltyLandingApiService,
      LoyaltyLandingApiService partnerService,
      LoyaltyLandingApiService memberShipDetailsService,
      LoyaltyLandingApiService airLineService,
      LoyaltyLandingApiService loyaltyWithIdTokenService,
      LoyaltyLandingApiService airLineListService,
      LoyaltyLandingBannerDao loyaltyLandingBannerDao, Application application,
      LoyaltyCountryDao loyaltyCountryDao, LoyaltyStateDao loyaltyStateDao,
      AIDataBase aiDataBase, ProfileMetaDataDao profileMetadata,
      FamilyPoolUseCaseProvider familyPoolUseCaseProvider, AppUseCase appUseCase,
      LoyaltyUserPreferenceService loyaltyUserPreferenceService,
      LoyaltyUserPreferencesDao loyaltyUserPreferencesDao,
      LoyaltyUserPreferenceService loyaltyUserPreferenceServiceWithSessionHandler,
      LoyaltyMinorDao minorDao, PreferenceStore aiDataStore,
      LoyaltyGoogleWalletApiService googleWalletApi) {
    return new LoyaltyLandingRepositoryImpl(loyaltyLandingApiService, partnerService, memberShipDetailsService, airLineService, loyaltyWithIdTokenService, airLineListService, loyaltyLandingBannerDao, application, loyaltyCountryDao, loyaltyStateDao, aiDataBase, profileMetadata, familyPoolUseCaseProvider, appUseCase, loyaltyUserPreferenceService, loyaltyUserPreferencesDao, loyaltyUserPreferenceServiceWithSessionHandler, minorDao, aiDataStore, googleWalletApi);
  }
}
