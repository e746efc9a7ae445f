package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

import zg.B_2;

/**
 * Supplies BaggageTrackerApiService from the B_2 given by retrofitProvider. The module is called
 * again on every get(), and nothing is cached here.
 */
public final class BaggageTrackerModule_ProvidesApiServiceFactory implements e_2 {
  private final a_2<B_2> retrofitProvider;

  public BaggageTrackerModule_ProvidesApiServiceFactory(a_2<B_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaggageTrackerApiService get() {
    return providesApiService(retrofitProvider.get());
  }

  public static BaggageTrackerModule_ProvidesApiServiceFactory create(
      a_2<B_2> retrofitProvider) {
    return new BaggageTrackerModule_ProvidesApiServiceFactory(retrofitProvider);
  }

  /**
   * Static entry callable without a provider. The service is passed to Y7_2.f before it is
   * returned.
   */
  public static BaggageTrackerApiService providesApiService(B_2 retrofit) {
    BaggageTrackerApiService apiService = BaggageTrackerModule.INSTANCE.providesApiService(retrofit);
    Y7_2.f(apiService);
    return apiService;
  }
}
