package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepository;
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain.ClaimUkPointsUseCase;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

/**
 * Supplies ClaimUkPointsUseCase through ClaimUkPointModule rather than the use case's own
 * constructor, so editing that module method changes what every caller of this factory receives.
 */
public final class ClaimUkPointModule_ProvideClaimUkPointUseCaseFactory implements e_2 {
  private final a_2<ClaimUkPointsRepository> claimUkPointsRepositoryProvider;

  public ClaimUkPointModule_ProvideClaimUkPointUseCaseFactory(
      a_2<ClaimUkPointsRepository> claimUkPointsRepositoryProvider) {
    this.claimUkPointsRepositoryProvider = claimUkPointsRepositoryProvider;
  }

  @Override
  public ClaimUkPointsUseCase get() {
    return provideClaimUkPointUseCase(claimUkPointsRepositoryProvider.get());
  }

  public static ClaimUkPointModule_ProvideClaimUkPointUseCaseFactory create(
      a_2<ClaimUkPointsRepository> claimUkPointsRepositoryProvider) {
    return new ClaimUkPointModule_ProvideClaimUkPointUseCaseFactory(claimUkPointsRepositoryProvider);
  }

  public static ClaimUkPointsUseCase provideClaimUkPointUseCase(
      ClaimUkPointsRepository claimUkPointsRepository) {
    ClaimUkPointsUseCase useCase = ClaimUkPointModule.INSTANCE.provideClaimUkPointUseCase(claimUkPointsRepository);
    // Applied to the module's result before it is returned, so get() and direct callers of this
    // static method get the same handling.
    Y7_2.f(useCase);
    return useCase;
  }
}
