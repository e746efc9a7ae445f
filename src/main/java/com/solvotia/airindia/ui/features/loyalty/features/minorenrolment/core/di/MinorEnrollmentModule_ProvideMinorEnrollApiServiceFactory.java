package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

import zg.B_2;

/**
 * Supplies MinorEnrollAPIService through MinorEnrollmentModule.INSTANCE. The B_2 provider is
 * consulted only when get() runs.
 */
public final class MinorEnrollmentModule_ProvideMinorEnrollApiServiceFactory implements e_2 {
  private final a_2<B_2> retrofitProvider;

  public MinorEnrollmentModule_ProvideMinorEnrollApiServiceFactory(
      a_2<B_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MinorEnrollAPIService get() {
    return provideMinorEnrollApiService(retrofitProvider.get());
  }

  public static MinorEnrollmentModule_ProvideMinorEnrollApiServiceFactory create(
      a_2<B_2> retrofitProvider) {
    return new MinorEnrollmentModule_ProvideMinorEnrollApiServiceFactory(retrofitProvider);
  }

  public static MinorEnrollAPIService provideMinorEnrollApiService(B_2 retrofit) {
    MinorEnrollAPIService minorEnrollAPIService = MinorEnrollmentModule.INSTANCE.provideMinorEnrollApiService(retrofit);
    // The value from Y7_2.f is not used. The module's own reference is the one returned.
    Y7_2.f(minorEnrollAPIService);
    return minorEnrollAPIService;
  }
}
