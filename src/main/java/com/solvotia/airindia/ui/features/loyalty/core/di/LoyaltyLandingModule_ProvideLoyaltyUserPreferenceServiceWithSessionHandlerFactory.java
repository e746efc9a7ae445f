package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyUserPreferenceService;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Differs from the plain preference-service factory only in the module method it calls. Both take
 * a Retrofit and return LoyaltyUserPreferenceService. The repository factory keeps a
 * separate seventeenth slot for this one, apart from the plain service in the fifteenth.
 */
public final class LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceWithSessionHandlerFactory implements Factory<LoyaltyUserPreferenceService> {

    private final Provider<Retrofit> retrofitProvider;

    public LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceWithSessionHandlerFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceWithSessionHandlerFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceWithSessionHandlerFactory(retrofitProvider);
    }

    public static LoyaltyUserPreferenceService provideLoyaltyUserPreferenceServiceWithSessionHandler(Retrofit retrofit) {
        LoyaltyUserPreferenceService service = LoyaltyLandingModule.INSTANCE.provideLoyaltyUserPreferenceServiceWithSessionHandler(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public LoyaltyUserPreferenceService get() {
        // The dependency is resolved on every call, and the module method runs each time.
        return provideLoyaltyUserPreferenceServiceWithSessionHandler(retrofitProvider.get());
    }
}
