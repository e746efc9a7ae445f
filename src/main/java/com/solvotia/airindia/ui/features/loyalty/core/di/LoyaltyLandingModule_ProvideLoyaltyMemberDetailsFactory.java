package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;

import preconditions.NullCheck;

import factory.LazyProvider;

import provider.MyTripProvider;

import network.NetworkMonitor;

/**
 * Supplies a LoyaltyLandingApiService through LoyaltyLandingModule.provideLoyaltyMemberDetails.
 * Other factories return the same type, so only the wiring tells them apart.
 */
public final class LoyaltyLandingModule_ProvideLoyaltyMemberDetailsFactory implements LazyProvider<LoyaltyLandingApiService> {

    private final MyTripProvider<NetworkMonitor> retrofitProvider;

    public LoyaltyLandingModule_ProvideLoyaltyMemberDetailsFactory(MyTripProvider<NetworkMonitor> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyMemberDetailsFactory create(MyTripProvider<NetworkMonitor> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyMemberDetailsFactory(retrofitProvider);
    }

    public static LoyaltyLandingApiService provideLoyaltyMemberDetails(NetworkMonitor retrofit) {
        LoyaltyLandingApiService service = LoyaltyLandingModule.INSTANCE.provideLoyaltyMemberDetails(retrofit);
        NullCheck.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public LoyaltyLandingApiService get() {
        // Resolves the NetworkMonitor again on each call. This class holds no instance of the
        // service.
        return provideLoyaltyMemberDetails(retrofitProvider.get());
    }
}
