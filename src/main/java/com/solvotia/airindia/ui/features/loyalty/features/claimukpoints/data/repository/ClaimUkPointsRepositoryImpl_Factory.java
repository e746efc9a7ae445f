package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote.LoyaltyClaimUKPointsService;

import lf.e_2;

import mf.a_2;

/**
 * Calls the ClaimUkPointsRepositoryImpl constructor directly rather than going through
 * ClaimUkPointModule, so the module-side Y7_2.f pass does not apply on this path.
 */
public final class ClaimUkPointsRepositoryImpl_Factory implements e_2 {
  private final a_2<LoyaltyClaimUKPointsService> loyaltyClaimUKPointsServiceProvider;

  public ClaimUkPointsRepositoryImpl_Factory(
      a_2<LoyaltyClaimUKPointsService> loyaltyClaimUKPointsServiceProvider) {
    this.loyaltyClaimUKPointsServiceProvider = loyaltyClaimUKPointsServiceProvider;
  }

  @Override
  public ClaimUkPointsRepositoryImpl get() {
    return newInstance(loyaltyClaimUKPointsServiceProvider.get());
  }

  public static ClaimUkPointsRepositoryImpl_Factory create(
      a_2<LoyaltyClaimUKPointsService> loyaltyClaimUKPointsServiceProvider) {
    return new ClaimUkPointsRepositoryImpl_Factory(loyaltyClaimUKPointsServiceProvider);
  }

  public static ClaimUkPointsRepositoryImpl newInstance(
      LoyaltyClaimUKPointsService loyaltyClaimUKPointsService) {
    return new ClaimUkPointsRepositoryImpl(loyaltyClaimUKPointsService);
  }
}
