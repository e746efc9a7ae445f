package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase;

import app.usecase2.AppUseCase;

import dagger.internal.Factory;

import mf.a_2;

/**
 * Builds a MinorListingViewModel from GetMinorUseCase and AppUseCase. Each get() queries both
 * handles and returns a new view model, so no instance is shared between calls.
 */
public final class MinorListingViewModel_Factory implements Factory<MinorListingViewModel> {
  private final a_2<GetMinorUseCase> getMinorUseCaseProvider;

  private final a_2<AppUseCase> appUseCaseProvider;

  public MinorListingViewModel_Factory(a_2<GetMinorUseCase> getMinorUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider) {
    this.getMinorUseCaseProvider = getMinorUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
  }

  @Override
  public MinorListingViewModel get() {
    return newInstance(getMinorUseCaseProvider.get(), appUseCaseProvider.get());
  }

  public static MinorListingViewModel_Factory create(
      a_2<GetMinorUseCase> getMinorUseCaseProvider, a_2<AppUseCase> appUseCaseProvider) {
    return new MinorListingViewModel_Factory(getMinorUseCaseProvider, appUseCaseProvider);
  }

  public static MinorListingViewModel newInstance(GetMinorUseCase getMinorUseCase,
      AppUseCase appUseCase) {
    return new MinorListingViewModel(getMinorUseCase, appUseCase);
  }
}
