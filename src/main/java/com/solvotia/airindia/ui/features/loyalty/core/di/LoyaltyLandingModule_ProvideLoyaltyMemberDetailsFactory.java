/*
 * Supplies a LoyaltyLandingApiService built by LoyaltyLandingModule.provideLoyaltyMemberDetails
 * from a Retrofit. The constructor and create only keep the Retrofit provider. The static method
 * does the work, and it can also be called directly when a Retrofit is already in hand, which
 * skips the provider.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyLandingModule_ProvideLoyaltyMemberDetailsFactory implements Factory<LoyaltyLandingApiService> {

    private final Provider<Retrofit> retrofitProvider;

    public LoyaltyLandingModule_ProvideLoyaltyMemberDetailsFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyMemberDetailsFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyMemberDetailsFactory(retrofitProvider);
    }

    public static LoyaltyLandingApiService provideLoyaltyMemberDetails(Retrofit retrofit) {
        LoyaltyLandingApiService service = LoyaltyLandingModule.INSTANCE.provideLoyaltyMemberDetails(retrofit);
        // Throws instead of returning when the module hands back null, so get() never yields a
        // null service.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public LoyaltyLandingApiService get() {
        // Resolves the Retrofit again on each call. This class holds no instance of the
        // service.
        return provideLoyaltyMemberDetails(retrofitProvider.get());
    }
}
