/*
 * Turns a LoyaltyClaimUKPointsService into a ClaimUkPointsRepository through ClaimUkPointModule
 * for Dagger's graph. get() first resolves the service from its provider.
 * providesClaimUkPointRepository then passes the service to the module and checks that the result
 * is not null. Its output is the type that the module's use case method takes as input.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote.LoyaltyClaimUKPointsService;
import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.repository.ClaimUkPointsRepository;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class ClaimUkPointModule_ProvidesClaimUkPointRepositoryFactory implements Provider {
  private final Provider<LoyaltyClaimUKPointsService> loyaltyClaimUKPointsServiceProvider;

  public ClaimUkPointModule_ProvidesClaimUkPointRepositoryFactory(
      Provider<LoyaltyClaimUKPointsService> loyaltyClaimUKPointsServiceProvider) {
    this.loyaltyClaimUKPointsServiceProvider = loyaltyClaimUKPointsServiceProvider;
  }

  @Override
  public ClaimUkPointsRepository get() {
    // The service is resolved on each call, so the repository is built from whatever binding that
    // provider currently holds.
    return providesClaimUkPointRepository(loyaltyClaimUKPointsServiceProvider.get());
  }

  public static ClaimUkPointModule_ProvidesClaimUkPointRepositoryFactory create(
      Provider<LoyaltyClaimUKPointsService> loyaltyClaimUKPointsServiceProvider) {
    return new ClaimUkPointModule_ProvidesClaimUkPointRepositoryFactory(loyaltyClaimUKPointsServiceProvider);
  }

  public static ClaimUkPointsRepository providesClaimUkPointRepository(
      LoyaltyClaimUKPointsService loyaltyClaimUKPointsService) {
    ClaimUkPointsRepository repository = ClaimUkPointModule.INSTANCE.providesClaimUkPointRepository(loyaltyClaimUKPointsService);
    // Throws a NullPointerException if the module returned null, keeping null repositories out of
    // injection.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
