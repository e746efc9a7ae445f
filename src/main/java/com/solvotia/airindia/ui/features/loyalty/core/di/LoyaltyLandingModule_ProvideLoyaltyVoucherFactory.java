/*
 * Supplies a LoyaltyVoucherOtpService to Dagger's object graph by taking a Retrofit instance from
 * a provider and passing it to the LoyaltyLandingModule singleton's provideLoyaltyVoucher method,
 * rejecting a null result.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyVoucherOtpService;

public final class LoyaltyLandingModule_ProvideLoyaltyVoucherFactory implements Factory<LoyaltyVoucherOtpService> {
  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyLandingModule_ProvideLoyaltyVoucherFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyVoucherOtpService get() {
    // Each call asks the provider for Retrofit and the module for a service again, and nothing is
    // cached here.
    return provideLoyaltyVoucher(retrofitProvider.get());
  }

  public static LoyaltyLandingModule_ProvideLoyaltyVoucherFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LoyaltyLandingModule_ProvideLoyaltyVoucherFactory(retrofitProvider);
  }

  public static LoyaltyVoucherOtpService provideLoyaltyVoucher(Retrofit retrofit) {
    LoyaltyVoucherOtpService service = LoyaltyLandingModule.INSTANCE.provideLoyaltyVoucher(retrofit);
    // Throws if the module returned null, so callers never receive a null service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
