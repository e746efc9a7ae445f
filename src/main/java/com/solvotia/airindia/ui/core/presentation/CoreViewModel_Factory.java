package com.solvotia.airindia.ui.core.presentation;

import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider;

import usecase.AppUseCase;
import app.datastore.PreferenceStore;

import lf.e_2;

import mf.a_2;

/**
 * Builds a CoreViewModel from three providers. Each get() calls every provider again, so the view
 * model receives whatever instances those providers hand out at that moment.
 */
public final class CoreViewModel_Factory implements e_2 {
  private final a_2<AppUseCase> appUseCaseProvider;

  private final a_2<PreferenceStore> aiDataStoreProvider;

  private final a_2<LoyaltyUseCaseProvider> loyaltyUseCaseProvider;

  public CoreViewModel_Factory(a_2<AppUseCase> appUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider,
      a_2<LoyaltyUseCaseProvider> loyaltyUseCaseProvider) {
    this.appUseCaseProvider = appUseCaseProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
    this.loyaltyUseCaseProvider = loyaltyUseCaseProvider;
  }

  @Override
  public CoreViewModel get() {
    return newInstance(appUseCaseProvider.get(), aiDataStoreProvider.get(), loyaltyUseCaseProvider.get());
  }

  public static CoreViewModel_Factory create(
      a_2<AppUseCase> appUseCaseProvider,
      a_2<PreferenceStore> aiDataStoreProvider,
      a_2<LoyaltyUseCaseProvider> loyaltyUseCaseProvider) {
    return new CoreViewModel_Factory(appUseCaseProvider, aiDataStoreProvider, loyaltyUseCaseProvider);
  }

  /**
   * Builds the view model without providers. The argument order must match the CoreViewModel
   * constructor.
   */
  public static CoreViewModel newInstance(AppUseCase appUseCase,
      PreferenceStore aiDataStore, LoyaltyUseCaseProvider loyaltyUseCase) {
    return new CoreViewModel(appUseCase, aiDataStore, loyaltyUseCase);
  }
}
