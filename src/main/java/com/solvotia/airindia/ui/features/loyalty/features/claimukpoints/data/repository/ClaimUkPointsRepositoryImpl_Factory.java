/*
 * Constructs ClaimUkPointsRepositoryImpl by calling its constructor with a
 * LoyaltyClaimUKPointsService, with no module method involved.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote.LoyaltyClaimUKPointsService;

import dagger.internal.Provider;


public final class ClaimUkPointsRepositoryImpl_Factory implements Provider {
  private final Provider<LoyaltyClaimUKPointsService> loyaltyClaimUKPointsServiceProvider;

  public ClaimUkPointsRepositoryImpl_Factory(
      Provider<LoyaltyClaimUKPointsService> loyaltyClaimUKPointsServiceProvider) {
    this.loyaltyClaimUKPointsServiceProvider = loyaltyClaimUKPointsServiceProvider;
  }

  @Override
  public ClaimUkPointsRepositoryImpl get() {
    // Each call resolves the service and builds a new repository object, and no instance is kept
    // between calls.
    return newInstance(loyaltyClaimUKPointsServiceProvider.get());
  }

  public static ClaimUkPointsRepositoryImpl_Factory create(
      Provider<LoyaltyClaimUKPointsService> loyaltyClaimUKPointsServiceProvider) {
    return new ClaimUkPointsRepositoryImpl_Factory(loyaltyClaimUKPointsServiceProvider);
  }

  /**
   * Accepts an already resolved service, so callers can build the repository without going through
   * a provider.
   */
  public static ClaimUkPointsRepositoryImpl newInstance(
      LoyaltyClaimUKPointsService loyaltyClaimUKPointsService) {
    return new ClaimUkPointsRepositoryImpl(loyaltyClaimUKPointsService);
  }
}
