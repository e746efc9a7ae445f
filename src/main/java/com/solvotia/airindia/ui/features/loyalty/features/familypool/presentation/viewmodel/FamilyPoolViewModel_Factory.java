/*
 * Creates a FamilyPoolViewModel from a FamilyPoolUseCase in the same way as the use case factory.
 * get() pulls the use case from its provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.presentation.viewmodel;

import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCase;

import dagger.internal.Provider;


public final class FamilyPoolViewModel_Factory implements Provider {
  private final Provider<FamilyPoolUseCase> familyPoolUseCaseProvider;

  public FamilyPoolViewModel_Factory(
      Provider<FamilyPoolUseCase> familyPoolUseCaseProvider) {
    this.familyPoolUseCaseProvider = familyPoolUseCaseProvider;
  }

  @Override
  public FamilyPoolViewModel get() {
    // A new view model is built on every get(), with a fresh lookup of the use case.
    return newInstance(familyPoolUseCaseProvider.get());
  }

  public static FamilyPoolViewModel_Factory create(
      Provider<FamilyPoolUseCase> familyPoolUseCaseProvider) {
    return new FamilyPoolViewModel_Factory(familyPoolUseCaseProvider);
  }

  public static FamilyPoolViewModel newInstance(FamilyPoolUseCase familyPoolUseCase) {
    return new FamilyPoolViewModel(familyPoolUseCase);
  }
}
