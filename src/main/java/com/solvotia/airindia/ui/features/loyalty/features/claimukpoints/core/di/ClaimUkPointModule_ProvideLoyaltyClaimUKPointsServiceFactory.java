package com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.claimukpoints.data.remote.LoyaltyClaimUKPointsService;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

import zg.B_2;

/**
 * Produces LoyaltyClaimUKPointsService from the B_2 held in retrofitProvider. A new service is
 * requested from the module on every get().
 */
public final class ClaimUkPointModule_ProvideLoyaltyClaimUKPointsServiceFactory implements e_2 {
  private final a_2<B_2> retrofitProvider;

  public ClaimUkPointModule_ProvideLoyaltyClaimUKPointsServiceFactory(
      a_2<B_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyClaimUKPointsService get() {
    return provideLoyaltyClaimUKPointsService(retrofitProvider.get());
  }

  public static ClaimUkPointModule_ProvideLoyaltyClaimUKPointsServiceFactory create(
      a_2<B_2> retrofitProvider) {
    return new ClaimUkPointModule_ProvideLoyaltyClaimUKPointsServiceFactory(retrofitProvider);
  }

  public static LoyaltyClaimUKPointsService provideLoyaltyClaimUKPointsService(
      B_2 retrofit) {
    LoyaltyClaimUKPointsService service = ClaimUkPointModule.INSTANCE.provideLoyaltyClaimUKPointsService(retrofit);
    // This is the same Y7_2.f pass the other module factories use, applied before the service
    // reaches any caller.
    Y7_2.f(service);
    return service;
  }
}
