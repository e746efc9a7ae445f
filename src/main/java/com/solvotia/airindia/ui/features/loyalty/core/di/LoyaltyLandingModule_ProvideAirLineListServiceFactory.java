/*
 * Supplies a LoyaltyLandingApiService by passing a Retrofit from its provider to
 * LoyaltyLandingModule.INSTANCE.provideAirLineListService. get() resolves the Retrofit on every
 * call, and the static method can be used directly when a Retrofit is already at hand.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LoyaltyLandingModule_ProvideAirLineListServiceFactory implements Factory<LoyaltyLandingApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public LoyaltyLandingModule_ProvideAirLineListServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideAirLineListServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideAirLineListServiceFactory(retrofitProvider);
    }

    /**
     * The module result passes through Preconditions.checkNotNull before it is returned.
     */
    public static LoyaltyLandingApiService provideAirLineListService(Retrofit retrofit) {
        LoyaltyLandingApiService service = LoyaltyLandingModule.INSTANCE.provideAirLineListService(retrofit);
        // A null from the module throws NullPointerException here, at provision time, rather than
        // surfacing later inside whatever consumes the service.
        Preconditions.checkNotNull(service);
        return service;
    }

    @Override
    public LoyaltyLandingApiService get() {
        return provideAirLineListService(this.retrofitProvider.get());
    }
}
