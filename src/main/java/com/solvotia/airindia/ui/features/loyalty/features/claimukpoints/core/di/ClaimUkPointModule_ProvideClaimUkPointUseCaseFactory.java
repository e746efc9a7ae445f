/*
 * Supplies ClaimUkPointsUseCase through ClaimUkPointModule's provider method, given a Provider of
 * ClaimUkPointsRepository. get() resolves the repository first. The static
 * provideClaimUkPointUseCase then hands it to the module and rejects a null result.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepository;
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain.ClaimUkPointsUseCase;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class ClaimUkPointModule_ProvideClaimUkPointUseCaseFactory implements Provider {
  private final Provider<ClaimUkPointsRepository> claimUkPointsRepositoryProvider;

  public ClaimUkPointModule_ProvideClaimUkPointUseCaseFactory(
      Provider<ClaimUkPointsRepository> claimUkPointsRepositoryProvider) {
    this.claimUkPointsRepositoryProvider = claimUkPointsRepositoryProvider;
  }

  @Override
  public ClaimUkPointsUseCase get() {
    return provideClaimUkPointUseCase(claimUkPointsRepositoryProvider.get());
  }

  /**
   * The provider is only captured here, so the repository is not resolved until the first get().
   */
  public static ClaimUkPointModule_ProvideClaimUkPointUseCaseFactory create(
      Provider<ClaimUkPointsRepository> claimUkPointsRepositoryProvider) {
    return new ClaimUkPointModule_ProvideClaimUkPointUseCaseFactory(claimUkPointsRepositoryProvider);
  }

  public static ClaimUkPointsUseCase provideClaimUkPointUseCase(
      ClaimUkPointsRepository claimUkPointsRepository) {
    ClaimUkPointsUseCase useCase = ClaimUkPointModule.INSTANCE.provideClaimUkPointUseCase(claimUkPointsRepository);
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returned null,
    // so get() never hands back a null use case.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
