/*
 * Produces the LoyaltyUserPreferenceService that LoyaltyLandingModule creates from a Retrofit.
 * Callers either go through get(), which resolves the stored Retrofit provider, or call the static
 * method with a Retrofit of their own.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyUserPreferenceService;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceFactory implements Factory<LoyaltyUserPreferenceService> {

    private final Provider<Retrofit> retrofitProvider;

    public LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyUserPreferenceServiceFactory(retrofitProvider);
    }

    /**
     * Returns the same type as the session-handler variant, so the two can only be told apart by
     * which factory supplies them.
     */
    public static LoyaltyUserPreferenceService provideLoyaltyUserPreferenceService(Retrofit retrofit) {
        LoyaltyUserPreferenceService service = LoyaltyLandingModule.INSTANCE.provideLoyaltyUserPreferenceService(retrofit);
        // A null from the module becomes an exception here.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public LoyaltyUserPreferenceService get() {
        // Requests a fresh Retrofit and calls the module again on each get().
        return provideLoyaltyUserPreferenceService(retrofitProvider.get());
    }
}
