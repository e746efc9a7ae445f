/*
 * Supplies a LoyaltyGoogleWalletApiService from the matching LoyaltyLandingModule.INSTANCE method,
 * feeding it a Retrofit resolved from the provider on each get(). Which Retrofit arrives depends
 * on how the provider is bound, not on this factory.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.remote.LoyaltyGoogleWalletApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LoyaltyLandingModule_ProvideGoogleWalletApiFactory implements Factory<LoyaltyGoogleWalletApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public LoyaltyLandingModule_ProvideGoogleWalletApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static LoyaltyLandingModule_ProvideGoogleWalletApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new LoyaltyLandingModule_ProvideGoogleWalletApiFactory(retrofitProvider);
    }

    /**
     * The service passes through Preconditions.checkNotNull before it is returned.
     */
    public static LoyaltyGoogleWalletApiService provideGoogleWalletApi(Retrofit retrofit) {
        LoyaltyGoogleWalletApiService service = LoyaltyLandingModule.INSTANCE.provideGoogleWalletApi(retrofit);
        // A null service from the module makes this throw NullPointerException before anything is
        // returned, so the failure shows at provision time.
        Preconditions.checkNotNull(service);
        return service;
    }

    @Override
    public LoyaltyGoogleWalletApiService get() {
        return provideGoogleWalletApi(this.retrofitProvider.get());
    }
}
