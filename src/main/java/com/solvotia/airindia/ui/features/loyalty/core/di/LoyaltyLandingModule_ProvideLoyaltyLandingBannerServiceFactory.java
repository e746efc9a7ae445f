/*
 * Supplies a LoyaltyLandingApiService through
 * LoyaltyLandingModule.INSTANCE.provideLoyaltyLandingBannerService, with a Retrofit resolved from
 * the provider on each get(). Like the other LoyaltyLandingApiService factories in this package,
 * it differs only in which module method builds the service.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyLandingApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LoyaltyLandingModule_ProvideLoyaltyLandingBannerServiceFactory implements Factory<LoyaltyLandingApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public LoyaltyLandingModule_ProvideLoyaltyLandingBannerServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideLoyaltyLandingBannerServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideLoyaltyLandingBannerServiceFactory(retrofitProvider);
    }

    /**
     * The service passes through Preconditions.checkNotNull before it is returned.
     */
    public static LoyaltyLandingApiService provideLoyaltyLandingBannerService(Retrofit retrofit) {
        LoyaltyLandingApiService service = LoyaltyLandingModule.INSTANCE.provideLoyaltyLandingBannerService(retrofit);
        // A null service makes this throw NullPointerException immediately, so the failure is
        // reported at provision time.
        Preconditions.checkNotNull(service);
        return service;
    }

    @Override
    public LoyaltyLandingApiService get() {
        return provideLoyaltyLandingBannerService(this.retrofitProvider.get());
    }
}
