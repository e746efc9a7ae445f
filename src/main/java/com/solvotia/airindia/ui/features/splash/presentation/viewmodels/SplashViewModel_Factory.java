/*
 * Builds SplashViewModel instances from providers for its two use cases. Both providers are
 * resolved on each get call, in the order the constructor expects.
 */
package com.solvotia.airindia.ui.features.splash.presentation.viewmodels;

import app.usecase2.AppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import splash.SplashUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashUseCase> splashUseCaseProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  public SplashViewModel_Factory(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider) {
    this.splashUseCaseProvider = splashUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call resolves both providers afresh and constructs a new view model.
    return newInstance(splashUseCaseProvider.get(), appUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider) {
    return new SplashViewModel_Factory(splashUseCaseProvider, appUseCaseProvider);
  }

  /**
   * Static, so callers that already hold concrete use cases can build the view model without
   * providers.
   */
  public static SplashViewModel newInstance(SplashUseCase splashUseCase, AppUseCase appUseCase) {
    return new SplashViewModel(splashUseCase, appUseCase);
  }
}
