/*
 * Produces a Retrofit by passing an OkHttpClient, resolved from its provider on each get(), to the
 * matching LoyaltyLandingModule.INSTANCE method. The static method lets a caller with an
 * OkHttpClient in hand skip the provider.
 */
package com.solvotia.airindia.ui.features.loyalty.core.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LoyaltyLandingModule_ProvideGoogleWalletRetrofitFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    public LoyaltyLandingModule_ProvideGoogleWalletRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static LoyaltyLandingModule_ProvideGoogleWalletRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new LoyaltyLandingModule_ProvideGoogleWalletRetrofitFactory(okHttpClientProvider);
    }

    /**
     * The Retrofit passes through Preconditions.checkNotNull before it is returned.
     */
    public static Retrofit provideGoogleWalletRetrofit(OkHttpClient okHttpClient) {
        Retrofit retrofit = LoyaltyLandingModule.INSTANCE.provideGoogleWalletRetrofit(okHttpClient);
        // A null Retrofit from the module throws NullPointerException here, so no consumer is
        // built on top of a missing client.
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        return provideGoogleWalletRetrofit(this.okHttpClientProvider.get());
    }
}
