package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;

import dagger.internal.Factory;

import mf.a_2;

/**
 * Builds a new LinkMinorRepositoryImpl on every get() call. Nothing is cached here, so each call
 * reads both a_2 handles again.
 */
public final class LinkMinorRepositoryImpl_Factory implements Factory<LinkMinorRepositoryImpl> {
  private final a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider;

  private final a_2<Context> applicationContextProvider;

  public LinkMinorRepositoryImpl_Factory(a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      a_2<Context> applicationContextProvider) {
    this.minorEnrollAPIServiceProvider = minorEnrollAPIServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LinkMinorRepositoryImpl get() {
    return newInstance(minorEnrollAPIServiceProvider.get(), applicationContextProvider.get());
  }

  public static LinkMinorRepositoryImpl_Factory create(
      a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      a_2<Context> applicationContextProvider) {
    return new LinkMinorRepositoryImpl_Factory(minorEnrollAPIServiceProvider, applicationContextProvider);
  }

  /**
   * Static path that skips the a_2 handles, for callers that already hold the API service and the
   * application context.
   */
  public static LinkMinorRepositoryImpl newInstance(MinorEnrollAPIService minorEnrollAPIService,
      Context applicationContext) {
    return new LinkMinorRepositoryImpl(minorEnrollAPIService, applicationContext);
  }
}
