/*
 * Builds OnBoardingViewModel for Dagger from five providers covering onboarding, flight booking,
 * app, loyalty and data-store dependencies. The constructor just stores the providers. Each get
 * call resolves all five in field order and passes the results to newInstance, which calls the
 * view model constructor. The static create method offers the same wiring as a factory method.
 */
package com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels;

import app.bookflight.domain.BookFlightContract;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;


import javax.inject.Provider;

import app.datastore.PreferenceStore;

import app.usecase2.AppUseCase;

import app.onboarding.OnBoardingUseCase;

public final class OnBoardingViewModel_Factory implements Provider {
  private final Provider<OnBoardingUseCase> onBoardingUseCaseProvider;

  private final Provider<BookFlightContract> bookFlightUseCaseProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider;

  private final Provider<PreferenceStore> aiDataStoreProvider;

  /**
   * Providers are kept unresolved here, so building the factory never triggers creation of any
   * dependency.
   */
  public OnBoardingViewModel_Factory(
      Provider<OnBoardingUseCase> onBoardingUseCaseProvider,
      Provider<BookFlightContract> bookFlightUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    this.onBoardingUseCaseProvider = onBoardingUseCaseProvider;
    this.bookFlightUseCaseProvider = bookFlightUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // A fresh value is requested from every provider on each call; if one of them throws, the view
    // model is never constructed.
    return newInstance(onBoardingUseCaseProvider.get(), bookFlightUseCaseProvider.get(), appUseCaseProvider.get(), loyaltyUseCaseProvider.get(), aiDataStoreProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<OnBoardingUseCase> onBoardingUseCaseProvider,
      Provider<BookFlightContract> bookFlightUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    return new OnBoardingViewModel_Factory(onBoardingUseCaseProvider, bookFlightUseCaseProvider, appUseCaseProvider, loyaltyUseCaseProvider, aiDataStoreProvider);
  }

  /**
   * Parameter order mirrors the OnBoardingViewModel constructor: onboarding use case, book-flight
   * contract, app use case, loyalty use case, data store; reordering either side breaks the call.
   */
  public static OnBoardingViewModel newInstance(OnBoardingUseCase onBoardingUseCase,
      BookFlightContract bookFlightUseCase, AppUseCase appUseCase,
      LoyaltyUseCaseProvider loyaltyUseCase, PreferenceStore aiDataStore) {
    return new OnBoardingViewModel(onBoardingUseCase, bookFlightUseCase, appUseCase, loyaltyUseCase, aiDataStore);
  }
}
