/*
 * Builds a FamilyPoolUseCaseProvider from a FamilyPoolRepository through FamilyPoolModule.INSTANCE
 * and fails fast if the module returns null. The repository is pulled from its provider only when
 * get() runs, and create() only wraps the constructor.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.FamilyPoolRepository;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.domain.FamilyPoolUseCaseProvider;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FamilyPoolModule_ProvideFamilyPoolUseCaseProviderFactory implements Provider {
  /**
   * Held unresolved, because reading it in the constructor would build the repository when this
   * factory is created rather than when a use case provider is requested.
   */
  private final Provider<FamilyPoolRepository> familyPoolRepositoryProvider;

  public FamilyPoolModule_ProvideFamilyPoolUseCaseProviderFactory(
      Provider<FamilyPoolRepository> familyPoolRepositoryProvider) {
    this.familyPoolRepositoryProvider = familyPoolRepositoryProvider;
  }

  @Override
  public FamilyPoolUseCaseProvider get() {
    return provideFamilyPoolUseCaseProvider(familyPoolRepositoryProvider.get());
  }

  public static FamilyPoolModule_ProvideFamilyPoolUseCaseProviderFactory create(
      Provider<FamilyPoolRepository> familyPoolRepositoryProvider) {
    return new FamilyPoolModule_ProvideFamilyPoolUseCaseProviderFactory(familyPoolRepositoryProvider);
  }

  public static FamilyPoolUseCaseProvider provideFamilyPoolUseCaseProvider(
      FamilyPoolRepository familyPoolRepository) {
    // The result passes through the null check. The module's own reference is what gets returned.
    FamilyPoolUseCaseProvider useCaseProvider = FamilyPoolModule.INSTANCE.provideFamilyPoolUseCaseProvider(familyPoolRepository);
    // A null from the module fails here with NullPointerException rather than later where the
    // value is used.
    Preconditions.checkNotNullFromProvides(useCaseProvider);
    return useCaseProvider;
  }
}
