/*
 * Supplies MinorSuccessViewModel instances, each built around the GetMinorUseCaseProvider that the
 * stored handle returns when get() runs. newInstance() is the same construction path for callers
 * that already hold that object.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.viewmodels;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinorSuccessViewModel_Factory implements Factory<MinorSuccessViewModel> {
  /**
   * get() on this handle yields a GetMinorUseCaseProvider object, which reaches the view model
   * unchanged.
   */
  private final Provider<GetMinorUseCaseProvider> getMinorUseCaseProvider;

  public MinorSuccessViewModel_Factory(Provider<GetMinorUseCaseProvider> getMinorUseCaseProvider) {
    this.getMinorUseCaseProvider = getMinorUseCaseProvider;
  }

  @Override
  public MinorSuccessViewModel get() {
    return newInstance(getMinorUseCaseProvider.get());
  }

  public static MinorSuccessViewModel_Factory create(
      Provider<GetMinorUseCaseProvider> getMinorUseCaseProvider) {
    return new MinorSuccessViewModel_Factory(getMinorUseCaseProvider);
  }

  public static MinorSuccessViewModel newInstance(GetMinorUseCaseProvider getMinorUseCaseProvider) {
    return new MinorSuccessViewModel(getMinorUseCaseProvider);
  }
}
