/*
 * Creates a FamilyPoolUseCase by calling its constructor with a repository taken from the injected
 * provider. get() resolves the repository on each call and delegates to newInstance. Unlike the
 * module-backed factories, it makes no Preconditions call.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.domain;

import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.FamilyPoolRepository;


import javax.inject.Provider;

public final class FamilyPoolUseCase_Factory implements Provider {
  private final Provider<FamilyPoolRepository> familyPoolRepositoryProvider;

  public FamilyPoolUseCase_Factory(
      Provider<FamilyPoolRepository> familyPoolRepositoryProvider) {
    this.familyPoolRepositoryProvider = familyPoolRepositoryProvider;
  }

  @Override
  public FamilyPoolUseCase get() {
    return newInstance(familyPoolRepositoryProvider.get());
  }

  public static FamilyPoolUseCase_Factory create(
      Provider<FamilyPoolRepository> familyPoolRepositoryProvider) {
    return new FamilyPoolUseCase_Factory(familyPoolRepositoryProvider);
  }

  /**
   * Each call returns a new FamilyPoolUseCase.
   */
  public static FamilyPoolUseCase newInstance(FamilyPoolRepository familyPoolRepository) {
    return new FamilyPoolUseCase(familyPoolRepository);
  }
}
