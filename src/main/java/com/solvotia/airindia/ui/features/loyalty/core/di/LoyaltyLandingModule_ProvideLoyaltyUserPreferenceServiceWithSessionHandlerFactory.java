package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyUserPreferenceService;

import preconditions.NullCheck;

import factory.LazyProvider;

import provider.MyTripProvider;

import network.NetworkMonitor;

/**
 * Differs from the plain preference-service factory only in the module method it calls. Both take
 * a NetworkMonitor and return LoyaltyUserPreferenceService. The repository factory keeps a
 * separate seventeenth slot for this one, apart from the plain service in the fifteenth.
 */
public final class LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceWithSessionHandlerFactory implements LazyProvider<LoyaltyUserPreferenceService> {

    private final MyTripProvider<NetworkMonitor> retrofitProvider;

    public LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceWithSessionHandlerFactory(MyTripProvider<NetworkMonitor> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceWithSessionHandlerFactory create(MyTripProvider<NetworkMonitor> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceWithSessionHandlerFactory(retrofitProvider);
    }

    public static LoyaltyUserPreferenceService provideLoyaltyUserPreferenceServiceWithSessionHandler(NetworkMonitor retrofit) {
        LoyaltyUserPreferenceService service = LoyaltyLandingModule.INSTANCE.provideLoyaltyUserPreferenceServiceWithSessionHandler(retrofit);
        NullCheck.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public LoyaltyUserPreferenceService get() {
        // The dependency is resolved on every call, and the module method runs each time.
        return provideLoyaltyUserPreferenceServiceWithSessionHandler(retrofitProvider.get());
    }
}
