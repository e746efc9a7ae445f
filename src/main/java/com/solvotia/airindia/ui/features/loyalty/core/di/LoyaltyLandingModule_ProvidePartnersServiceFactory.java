package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;

import preconditions.NullCheck;

import factory.LazyProvider;

import provider.MyTripProvider;

import network.NetworkMonitor;

/**
 * Returns a LoyaltyLandingApiService, the type shared by six repository slots. partnerService is
 * the second of them, so only position keeps them apart.
 */
public final class LoyaltyLandingModule_ProvidePartnersServiceFactory implements LazyProvider<LoyaltyLandingApiService> {

    private final MyTripProvider<NetworkMonitor> retrofitProvider;

    public LoyaltyLandingModule_ProvidePartnersServiceFactory(MyTripProvider<NetworkMonitor> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvidePartnersServiceFactory create(MyTripProvider<NetworkMonitor> retrofitProvider) {
        return new LoyaltyLandingModule_ProvidePartnersServiceFactory(retrofitProvider);
    }

    public static LoyaltyLandingApiService providePartnersService(NetworkMonitor retrofit) {
        LoyaltyLandingApiService service = LoyaltyLandingModule.INSTANCE.providePartnersService(retrofit);
        NullCheck.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public LoyaltyLandingApiService get() {
        // Resolves a NetworkMonitor and calls the module anew on every get().
        return providePartnersService(retrofitProvider.get());
    }
}
