/*
 * Builds CoreViewModel from three providers. get() pulls one value from each, in the order app use
 * case, preference store, loyalty provider, and hands them to newInstance, which passes them to
 * the constructor in the same order. The factory stores only the providers, so each get()
 * constructs a new CoreViewModel.
 */
package com.solvotia.airindia.ui.core.presentation;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;

import app.usecase2.AppUseCase;
import app.datastore.PreferenceStore;


import javax.inject.Provider;

public final class CoreViewModel_Factory implements Provider {
  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<PreferenceStore> aiDataStoreProvider;

  private final Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider;

  public CoreViewModel_Factory(Provider<AppUseCase> appUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider) {
    this.appUseCaseProvider = appUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
  }

  @Override
  public CoreViewModel get() {
    // Providers are asked in argument order, so if one throws, the later ones are not asked.
    return newInstance(appUseCaseProvider.get(), aiDataStoreProvider.get(), loyaltyUseCaseProvider.get());
  }

  public static CoreViewModel_Factory create(
      Provider<AppUseCase> appUseCaseProvider,
      Provider<PreferenceStore> aiDataStoreProvider,
      Provider<LoyaltyUseCaseProvider> loyaltyUseCaseProvider) {
    return new CoreViewModel_Factory(appUseCaseProvider, aiDataStoreProvider, loyaltyUseCaseProvider);
  }

  public static CoreViewModel newInstance(AppUseCase appUseCase,
      PreferenceStore aiDataStore, LoyaltyUseCaseProvider loyaltyUseCase) {
    return new CoreViewModel(appUseCase, aiDataStore, loyaltyUseCase);
  }
}
