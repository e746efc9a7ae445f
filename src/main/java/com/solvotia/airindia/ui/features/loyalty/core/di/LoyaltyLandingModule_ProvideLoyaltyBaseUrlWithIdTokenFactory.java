/*
 * Supplies a LoyaltyLandingApiService through
 * LoyaltyLandingModule.INSTANCE.provideLoyaltyBaseUrlWithIdToken, taking a Retrofit from the
 * provider on each get(). It returns the same service type as the other LoyaltyLandingApiService
 * factories here, so the module method alone distinguishes them.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LoyaltyLandingModule_ProvideLoyaltyBaseUrlWithIdTokenFactory implements Factory<LoyaltyLandingApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public LoyaltyLandingModule_ProvideLoyaltyBaseUrlWithIdTokenFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyBaseUrlWithIdTokenFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyBaseUrlWithIdTokenFactory(retrofitProvider);
    }

    /**
     * The service passes through Preconditions.checkNotNull before it is returned.
     */
    public static LoyaltyLandingApiService provideLoyaltyBaseUrlWithIdToken(Retrofit retrofit) {
        LoyaltyLandingApiService service = LoyaltyLandingModule.INSTANCE.provideLoyaltyBaseUrlWithIdToken(retrofit);
        // A null service throws NullPointerException here, surfacing a broken module binding when
        // get() is called rather than at first use.
        Preconditions.checkNotNull(service);
        return service;
    }

    @Override
    public LoyaltyLandingApiService get() {
        return provideLoyaltyBaseUrlWithIdToken(this.retrofitProvider.get());
    }
}
