/*
 * Builds a MinorListingViewModel from a GetMinorUseCase and an AppUseCase, fetching both from
 * their Provider handles on each get() and passing them to newInstance(), which callers can also
 * use directly. Nothing is cached, so every get() yields a separate view model.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase;

import app.usecase2.AppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinorListingViewModel_Factory implements Factory<MinorListingViewModel> {
  /**
   * Stored without being called; this provider is first used in get().
   */
  private final Provider<GetMinorUseCase> getMinorUseCaseProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  public MinorListingViewModel_Factory(Provider<GetMinorUseCase> getMinorUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider) {
    this.getMinorUseCaseProvider = getMinorUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
  }

  @Override
  public MinorListingViewModel get() {
    // The minor use case is fetched before the app use case, matching the constructor's parameter
    // order.
    return newInstance(getMinorUseCaseProvider.get(), appUseCaseProvider.get());
  }

  public static MinorListingViewModel_Factory create(
      Provider<GetMinorUseCase> getMinorUseCaseProvider, Provider<AppUseCase> appUseCaseProvider) {
    return new MinorListingViewModel_Factory(getMinorUseCaseProvider, appUseCaseProvider);
  }

  public static MinorListingViewModel newInstance(GetMinorUseCase getMinorUseCase,
      AppUseCase appUseCase) {
    return new MinorListingViewModel(getMinorUseCase, appUseCase);
  }
}
