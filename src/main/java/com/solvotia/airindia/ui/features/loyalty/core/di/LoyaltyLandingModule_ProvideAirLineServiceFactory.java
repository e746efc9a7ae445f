/*
 * Supplies a LoyaltyLandingApiService through LoyaltyLandingModule.INSTANCE.provideAirLineService,
 * using a Retrofit pulled from the stored provider on each get(). Several factories in this
 * package produce the same service type, each via a different module method.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LoyaltyLandingModule_ProvideAirLineServiceFactory implements Factory<LoyaltyLandingApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public LoyaltyLandingModule_ProvideAirLineServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideAirLineServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideAirLineServiceFactory(retrofitProvider);
    }

    /**
     * The module result passes through Preconditions.checkNotNull before it is returned.
     */
    public static LoyaltyLandingApiService provideAirLineService(Retrofit retrofit) {
        LoyaltyLandingApiService service = LoyaltyLandingModule.INSTANCE.provideAirLineService(retrofit);
        // If the module returns null, this throws NullPointerException immediately instead of
        // handing a null service to the caller.
        Preconditions.checkNotNull(service);
        return service;
    }

    @Override
    public LoyaltyLandingApiService get() {
        return provideAirLineService(this.retrofitProvider.get());
    }
}
