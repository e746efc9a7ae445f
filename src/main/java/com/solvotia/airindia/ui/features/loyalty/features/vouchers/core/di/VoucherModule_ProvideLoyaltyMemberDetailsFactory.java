package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.remote.VoucherAPIService;

import codec.Preconditions;

import binding.Factory;

import inject.Provider;

import network.NetworkMonitor;

/**
 * Supplies VoucherAPIService from a NetworkMonitor. Nothing is cached here, so each get() resolves
 * the provider again and calls the module again.
 */
public final class VoucherModule_ProvideLoyaltyMemberDetailsFactory implements Factory<VoucherAPIService> {
  private final Provider<NetworkMonitor> retrofitProvider;

  public VoucherModule_ProvideLoyaltyMemberDetailsFactory(
      Provider<NetworkMonitor> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoucherAPIService get() {
    return provideLoyaltyMemberDetails(retrofitProvider.get());
  }

  public static VoucherModule_ProvideLoyaltyMemberDetailsFactory create(
      Provider<NetworkMonitor> retrofitProvider) {
    return new VoucherModule_ProvideLoyaltyMemberDetailsFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a NetworkMonitor. The result goes through
   * checkNotNullFromProvides on this path too.
   */
  public static VoucherAPIService provideLoyaltyMemberDetails(NetworkMonitor retrofit) {
    VoucherAPIService service = VoucherModule.INSTANCE.provideLoyaltyMemberDetails(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
