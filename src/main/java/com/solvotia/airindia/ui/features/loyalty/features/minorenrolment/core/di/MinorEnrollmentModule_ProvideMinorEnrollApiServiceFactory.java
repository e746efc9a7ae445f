package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;


import javax.inject.Provider;

import dagger.internal.Preconditions;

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
    // The null check's return value is not used. The module's own reference is the one returned.
    Preconditions.checkNotNullFromProvides(minorEnrollAPIService);
    return minorEnrollAPIService;
  }
}
