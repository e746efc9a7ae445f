/*
 * Builds the partners LoyaltyLandingApiService by handing a Retrofit to
 * LoyaltyLandingModule.providePartnersService and refusing a null result.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Its product has the same type as the member-details factory's product. The repository factory
 * takes several such services as separate parameters and tells them apart only by position.
 */
public final class LoyaltyLandingModule_ProvidePartnersServiceFactory implements Factory<LoyaltyLandingApiService> {

    private final Provider<Retrofit> retrofitProvider;

    public LoyaltyLandingModule_ProvidePartnersServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvidePartnersServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoyaltyLandingModule_ProvidePartnersServiceFactory(retrofitProvider);
    }

    public static LoyaltyLandingApiService providePartnersService(Retrofit retrofit) {
        LoyaltyLandingApiService service = LoyaltyLandingModule.INSTANCE.providePartnersService(retrofit);
        // A null service from the module raises an exception here instead of being returned.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public LoyaltyLandingApiService get() {
        // Resolves a Retrofit and calls the module anew on every get().
        return providePartnersService(retrofitProvider.get());
    }
}
