package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;

import dagger.internal.Provider;

import javax.inject.Provider;

import app.codec.Y7_2;

import retrofit2.Retrofit;

/**
 * Supplies MinorEnrollAPIService through MinorEnrollmentModule.INSTANCE. The Retrofit provider is
 * consulted only when get() runs.
 */
public final class MinorEnrollmentModule_ProvideMinorEnrollApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public MinorEnrollmentModule_ProvideMinorEnrollApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MinorEnrollAPIService get() {
    return provideMinorEnrollApiService(retrofitProvider.get());
  }

  public static MinorEnrollmentModule_ProvideMinorEnrollApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MinorEnrollmentModule_ProvideMinorEnrollApiServiceFactory(retrofitProvider);
  }

  public static MinorEnrollAPIService provideMinorEnrollApiService(Retrofit retrofit) {
    MinorEnrollAPIService minorEnrollAPIService = MinorEnrollmentModule.INSTANCE.provideMinorEnrollApiService(retrofit);
    // The value from Y7_2.f is not used. The module's own reference is the one returned.
    Y7_2.f(minorEnrollAPIService);
    return minorEnrollAPIService;
  }
}
