package com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels;

import app.bookflight.domain.BookFlightContract;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;

import lf.e_2;

import mf.a_2;

import app.datastore.PreferenceStore;

import app.AppUseCase;

import onboarding.OnBoardingUseCase;

/**
 * Creates a new OnBoardingViewModel on every get() call, using five providers held for the
 * factory's lifetime.
 */
public final class OnBoardingViewModel_Factory implements e_2 {
  private final a_2<OnBoardingUseCase> onBoardingUseCaseProvider;

  private final a_2<BookFlightContract> bookFlightUseCaseProvider;

  private final a_2<AppUseCase> appUseCaseProvider;

  private final a_2<LoyaltyUseCaseProvider> loyaltyUseCaseProvider;

  private final a_2<PreferenceStore> aiDataStoreProvider;

  public OnBoardingViewModel_Factory(
      a_2<OnBoardingUseCase> onBoardingUseCaseProvider,
      a_2<BookFlightContract> bookFlightUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider) {
    this.onBoardingUseCaseProvider = onBoardingUseCaseProvider;
    this.bookFlightUseCaseProvider = bookFlightUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // All five providers are queried on every call, in constructor-parameter order. The types are
    // distinct, so misordered arguments fail to compile.
    return newInstance(onBoardingUseCaseProvider.get(), bookFlightUseCaseProvider.get(), appUseCaseProvider.get(), loyaltyUseCaseProvider.get(), aiDataStoreProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      a_2<OnBoardingUseCase> onBoardingUseCaseProvider,
      a_2<BookFlightContract> bookFlightUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider,
      a_2<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider) {
    return new OnBoardingViewModel_Factory(onBoardingUseCaseProvider, bookFlightUseCaseProvider, appUseCaseProvider, loyaltyUseCaseProvider, aiDataStoreProvider);
  }

  /**
   * Static, so an OnBoardingViewModel can be built directly from resolved dependencies without the
   * providers.
   */
  public static OnBoardingViewModel newInstance(OnBoardingUseCase onBoardingUseCase,
      BookFlightContract bookFlightUseCase, AppUseCase appUseCase,
      LoyaltyUseCaseProvider loyaltyUseCase, PreferenceStore aiDataStore) {
    return new OnBoardingViewModel(onBoardingUseCase, bookFlightUseCase, appUseCase, loyaltyUseCase, aiDataStore);
  }
}
