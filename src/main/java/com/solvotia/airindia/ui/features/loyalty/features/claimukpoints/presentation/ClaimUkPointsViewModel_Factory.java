/*
 * Creates ClaimUkPointsViewModel from a provider of the claim use case and a provider of
 * AppUseCase. create() only captures the two providers. get() resolves both in constructor order,
 * and newInstance calls the constructor.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.presentation;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain.ClaimUkPointsUseCase;

import dagger.internal.Provider;


import app.usecase2.AppUseCase;

public final class ClaimUkPointsViewModel_Factory implements Provider {
  private final Provider<ClaimUkPointsUseCase> claimUkPointsUseCaseProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  public ClaimUkPointsViewModel_Factory(
      Provider<ClaimUkPointsUseCase> claimUkPointsUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider) {
    this.claimUkPointsUseCaseProvider = claimUkPointsUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
  }

  @Override
  public ClaimUkPointsViewModel get() {
    // Both dependencies are resolved at each get(), so every call yields a separate view model;
    // this class holds no instance between calls.
    return newInstance(claimUkPointsUseCaseProvider.get(), appUseCaseProvider.get());
  }

  public static ClaimUkPointsViewModel_Factory create(
      Provider<ClaimUkPointsUseCase> claimUkPointsUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider) {
    return new ClaimUkPointsViewModel_Factory(claimUkPointsUseCaseProvider, appUseCaseProvider);
  }

  public static ClaimUkPointsViewModel newInstance(ClaimUkPointsUseCase claimUkPointsUseCase,
      AppUseCase appUseCase) {
    return new ClaimUkPointsViewModel(claimUkPointsUseCase, appUseCase);
  }
}
