package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.domain;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepository;

import lf.e_2;

import mf.a_2;

/**
 * Constructs ClaimUkPointsUseCase directly, without the Y7_2.f pass the module factory applies.
 * Every get() yields a new use case with a freshly provided repository.
 */
public final class ClaimUkPointsUseCase_Factory implements e_2 {
  private final a_2<ClaimUkPointsRepository> claimUkPointsRepositoryProvider;

  public ClaimUkPointsUseCase_Factory(
      a_2<ClaimUkPointsRepository> claimUkPointsRepositoryProvider) {
    this.claimUkPointsRepositoryProvider = claimUkPointsRepositoryProvider;
  }

  @Override
  public ClaimUkPointsUseCase get() {
    return newInstance(claimUkPointsRepositoryProvider.get());
  }

  public static ClaimUkPointsUseCase_Factory create(
      a_2<ClaimUkPointsRepository> claimUkPointsRepositoryProvider) {
    return new ClaimUkPointsUseCase_Factory(claimUkPointsRepositoryProvider);
  }

  public static ClaimUkPointsUseCase newInstance(
      ClaimUkPointsRepository claimUkPointsRepository) {
    return new ClaimUkPointsUseCase(claimUkPointsRepository);
  }
}
