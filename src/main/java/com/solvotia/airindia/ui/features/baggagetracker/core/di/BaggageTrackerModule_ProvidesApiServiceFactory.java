package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies BaggageTrackerApiService from the Retrofit given by retrofitProvider. The module is called
 * again on every get(), and nothing is cached here.
 */
public final class BaggageTrackerModule_ProvidesApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public BaggageTrackerModule_ProvidesApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaggageTrackerApiService get() {
    return providesApiService(retrofitProvider.get());
  }

  public static BaggageTrackerModule_ProvidesApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BaggageTrackerModule_ProvidesApiServiceFactory(retrofitProvider);
  }

  /**
   * Static entry callable without a provider. The service is passed to Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static BaggageTrackerApiService providesApiService(Retrofit retrofit) {
    BaggageTrackerApiService apiService = BaggageTrackerModule.INSTANCE.providesApiService(retrofit);
    Preconditions.checkNotNullFromProvides(apiService);
    return apiService;
  }
}
