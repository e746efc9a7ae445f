/*
 * Lets Dagger obtain LoyaltyClaimUKPointsService from a Provider of Retrofit by routing each
 * request through ClaimUkPointModule.
 */
package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote.LoyaltyClaimUKPointsService;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Produces LoyaltyClaimUKPointsService from the Retrofit held in retrofitProvider. A new service is
 * requested from the module on every get().
 */
public final class ClaimUkPointModule_ProvideLoyaltyClaimUKPointsServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public ClaimUkPointModule_ProvideLoyaltyClaimUKPointsServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyClaimUKPointsService get() {
    // Retrofit is pulled from its provider on this call, before the module turns it into the
    // service.
    return provideLoyaltyClaimUKPointsService(retrofitProvider.get());
  }

  /**
   * Stores the Retrofit provider without calling it, so nothing is built until get() runs.
   */
  public static ClaimUkPointModule_ProvideLoyaltyClaimUKPointsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ClaimUkPointModule_ProvideLoyaltyClaimUKPointsServiceFactory(retrofitProvider);
  }

  public static LoyaltyClaimUKPointsService provideLoyaltyClaimUKPointsService(
      Retrofit retrofit) {
    LoyaltyClaimUKPointsService service = ClaimUkPointModule.INSTANCE.provideLoyaltyClaimUKPointsService(retrofit);
    // A null from the module fails here with a NullPointerException rather than reaching an
    // injection site.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
