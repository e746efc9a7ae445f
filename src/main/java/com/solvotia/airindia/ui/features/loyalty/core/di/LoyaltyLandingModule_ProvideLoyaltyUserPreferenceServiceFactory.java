package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyUserPreferenceService;

import preconditions.NullCheck;

import factory.LazyProvider;

import provider.MyTripProvider;

import network.NetworkMonitor;

/**
 * Supplies the LoyaltyUserPreferenceService from provideLoyaltyUserPreferenceService. The
 * session-handler factory yields the same type from the same input, so swapping the two still
 * compiles.
 */
public final class LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceFactory implements LazyProvider<LoyaltyUserPreferenceService> {

    private final MyTripProvider<NetworkMonitor> retrofitProvider;

    public LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceFactory(MyTripProvider<NetworkMonitor> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceFactory create(MyTripProvider<NetworkMonitor> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceFactory(retrofitProvider);
    }

    public static LoyaltyUserPreferenceService provideLoyaltyUserPreferenceService(NetworkMonitor retrofit) {
        LoyaltyUserPreferenceService service = LoyaltyLandingModule.INSTANCE.provideLoyaltyUserPreferenceService(retrofit);
        NullCheck.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public LoyaltyUserPreferenceService get() {
        // Requests a fresh NetworkMonitor and calls the module again on each get().
        return provideLoyaltyUserPreferenceService(retrofitProvider.get());
    }
}
