/*
 * Builds ClaimUkPointsUseCase by calling its constructor with a ClaimUkPointsRepository. This is a
 * second route, apart from the module's provideClaimUkPointUseCase method.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepository;

import dagger.internal.Provider;


public final class ClaimUkPointsUseCase_Factory implements Provider {
  private final Provider<ClaimUkPointsRepository> claimUkPointsRepositoryProvider;

  public ClaimUkPointsUseCase_Factory(
      Provider<ClaimUkPointsRepository> claimUkPointsRepositoryProvider) {
    this.claimUkPointsRepositoryProvider = claimUkPointsRepositoryProvider;
  }

  @Override
  public ClaimUkPointsUseCase get() {
    // A new use case is created on every call; the repository comes from whatever binding the
    // provider holds.
    return newInstance(claimUkPointsRepositoryProvider.get());
  }

  public static ClaimUkPointsUseCase_Factory create(
      Provider<ClaimUkPointsRepository> claimUkPointsRepositoryProvider) {
    return new ClaimUkPointsUseCase_Factory(claimUkPointsRepositoryProvider);
  }

  public static ClaimUkPointsUseCase newInstance(
      ClaimUkPointsRepository claimUkPointsRepository) {
    return new ClaimUkPointsUseCase(claimUkPointsRepository);
  }
}
