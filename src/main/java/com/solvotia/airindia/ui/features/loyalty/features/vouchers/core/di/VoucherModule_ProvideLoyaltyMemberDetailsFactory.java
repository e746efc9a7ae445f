package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.remote.VoucherAPIService;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies VoucherAPIService from a Retrofit. Nothing is cached here, so each get() resolves
 * the provider again and calls the module again.
 */
public final class VoucherModule_ProvideLoyaltyMemberDetailsFactory implements Factory<VoucherAPIService> {
  private final Provider<Retrofit> retrofitProvider;

  public VoucherModule_ProvideLoyaltyMemberDetailsFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoucherAPIService get() {
    return provideLoyaltyMemberDetails(retrofitProvider.get());
  }

  public static VoucherModule_ProvideLoyaltyMemberDetailsFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new VoucherModule_ProvideLoyaltyMemberDetailsFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a Retrofit. The result goes through
   * checkNotNullFromProvides on this path too.
   */
  public static VoucherAPIService provideLoyaltyMemberDetails(Retrofit retrofit) {
    VoucherAPIService service = VoucherModule.INSTANCE.provideLoyaltyMemberDetails(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
