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

import lf.e_2;

import mf.a_2;

import usecase.AppUseCase;

/**
 * Builds a LoyaltyLandingRepositoryImpl from twenty providers. Each get() creates a new repository
 * instance and calls every provider once.
 */
public final class LoyaltyLandingRepositoryImpl_Factory implements e_2<LoyaltyLandingRepositoryImpl> {
  /**
   * Six providers share the type LoyaltyLandingApiService, so only their position tells them
   * apart. Swapping two of them in the constructor, create, get or newInstance still compiles but
   * hands the wrong service to the repository.
   */
  private final a_2<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider;

  private final a_2<LoyaltyLandingApiService> partnerServiceProvider;

  private final a_2<LoyaltyLandingApiService> memberShipDetailsProvider;

  private final a_2<LoyaltyLandingApiService> airLineServiceProvider;

  private final a_2<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider;

  private final a_2<LoyaltyLandingApiService> airLineListServiceProvider;

  private final a_2<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<LoyaltyCountryDao> loyaltyCountryDaoProvider;

  private final a_2<LoyaltyStateDao> loyaltyStateDaoProvider;

  private final a_2<AIDataBase> aiDataBaseProvider;

  /**
   * The name says metadata, but this provider supplies a ProfileMetaDataDao.
   */
  private final a_2<ProfileMetaDataDao> profileMetadataProvider;

  private final a_2<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider;

  private final a_2<AppUseCase> appUseCaseProvider;

  private final a_2<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider;

  private final a_2<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider;

  /**
   * This is the second LoyaltyUserPreferenceService provider. Like the one above it, it is told
   * apart from loyaltyUserPreferenceServiceProvider only by position.
   */
  private final a_2<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider;

  private final a_2<LoyaltyMinorDao> minorDaoProvider;

  private final a_2<PreferenceStore> aiDataStoreProvider;

  private final a_2<LoyaltyGoogleWalletApiService> googleWalletApiProvider;

  /**
   * The constructor only stores providers and calls none of them. Nothing is resolved until get()
   * runs.
   */
  public LoyaltyLandingRepositoryImpl_Factory(
      a_2<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider,
      a_2<LoyaltyLandingApiService> partnerServiceProvider,
      a_2<LoyaltyLandingApiService> memberShipDetailsProvider,
      a_2<LoyaltyLandingApiService> airLineServiceProvider,
      a_2<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider,
      a_2<LoyaltyLandingApiService> airLineListServiceProvider,
      a_2<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider,
      a_2<Application> applicationProvider,
      a_2<LoyaltyCountryDao> loyaltyCountryDaoProvider,
      a_2<LoyaltyStateDao> loyaltyStateDaoProvider, a_2<AIDataBase> aiDataBaseProvider,
      a_2<ProfileMetaDataDao> profileMetadataProvider,
      a_2<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider,
      a_2<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider,
      a_2<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider,
      a_2<LoyaltyMinorDao> minorDaoProvider, a_2<PreferenceStore> aiDataStoreProvider,
      a_2<LoyaltyGoogleWalletApiService> googleWalletApiProvider) {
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
    // The argument order here must match the parameter order of newInstance exactly, especially
    // for the same-typed services. A mismatch is not caught by the compiler.
    return newInstance(loyaltyLandingApiServiceProvider.get(), partnerServiceProvider.get(), memberShipDetailsProvider.get(), airLineServiceProvider.get(), loyaltyWithIdTokenServiceProvider.get(), airLineListServiceProvider.get(), loyaltyLandingBannerDaoProvider.get(), applicationProvider.get(), loyaltyCountryDaoProvider.get(), loyaltyStateDaoProvider.get(), aiDataBaseProvider.get(), profileMetadataProvider.get(), familyPoolUseCaseProvider.get(), appUseCaseProvider.get(), loyaltyUserPreferenceServiceProvider.get(), loyaltyUserPreferencesDaoProvider.get(), loyaltyUserPreferenceServiceWithSessionHandlerProvider.get(), minorDaoProvider.get(), aiDataStoreProvider.get(), googleWalletApiProvider.get());
  }

  /**
   * Same result as calling the constructor directly. The argument order is identical.
   */
  public static LoyaltyLandingRepositoryImpl_Factory create(
      a_2<LoyaltyLandingApiService> loyaltyLandingApiServiceProvider,
      a_2<LoyaltyLandingApiService> partnerServiceProvider,
      a_2<LoyaltyLandingApiService> memberShipDetailsProvider,
      a_2<LoyaltyLandingApiService> airLineServiceProvider,
      a_2<LoyaltyLandingApiService> loyaltyWithIdTokenServiceProvider,
      a_2<LoyaltyLandingApiService> airLineListServiceProvider,
      a_2<LoyaltyLandingBannerDao> loyaltyLandingBannerDaoProvider,
      a_2<Application> applicationProvider,
      a_2<LoyaltyCountryDao> loyaltyCountryDaoProvider,
      a_2<LoyaltyStateDao> loyaltyStateDaoProvider, a_2<AIDataBase> aiDataBaseProvider,
      a_2<ProfileMetaDataDao> profileMetadataProvider,
      a_2<FamilyPoolUseCaseProvider> familyPoolUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceProvider,
      a_2<LoyaltyUserPreferencesDao> loyaltyUserPreferencesDaoProvider,
      a_2<LoyaltyUserPreferenceService> loyaltyUserPreferenceServiceWithSessionHandlerProvider,
      a_2<LoyaltyMinorDao> minorDaoProvider, a_2<PreferenceStore> aiDataStoreProvider,
      a_2<LoyaltyGoogleWalletApiService> googleWalletApiProvider) {
    return new LoyaltyLandingRepositoryImpl_Factory(loyaltyLandingApiServiceProvider, partnerServiceProvider, memberShipDetailsProvider, airLineServiceProvider, loyaltyWithIdTokenServiceProvider, airLineListServiceProvider, loyaltyLandingBannerDaoProvider, applicationProvider, loyaltyCountryDaoProvider, loyaltyStateDaoProvider, aiDataBaseProvider, profileMetadataProvider, familyPoolUseCaseProvider, appUseCaseProvider, loyaltyUserPreferenceServiceProvider, loyaltyUserPreferencesDaoProvider, loyaltyUserPreferenceServiceWithSessionHandlerProvider, minorDaoProvider, aiDataStoreProvider, googleWalletApiProvider);
  }

  /**
   * Builds the repository from ready-made values without any providers. Parameters are forwarded
   * in the same order to the LoyaltyLandingRepositoryImpl constructor.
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
