package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LinkMinorRepositoryImpl on every get() call. Nothing is cached here, so each call
 * reads both Provider handles again.
 */
public final class LinkMinorRepositoryImpl_Factory implements Factory<LinkMinorRepositoryImpl> {
  private final Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider;

  private final Provider<Context> applicationContextProvider;

  public LinkMinorRepositoryImpl_Factory(Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      Provider<Context> applicationContextProvider) {
    this.minorEnrollAPIServiceProvider = minorEnrollAPIServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LinkMinorRepositoryImpl get() {
    return newInstance(minorEnrollAPIServiceProvider.get(), applicationContextProvider.get());
  }

  public static LinkMinorRepositoryImpl_Factory create(
      Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      Provider<Context> applicationContextProvider) {
    return new LinkMinorRepositoryImpl_Factory(minorEnrollAPIServiceProvider, applicationContextProvider);
  }

  /**
   * Static path that skips the Provider handles, for callers that already hold the API service and the
   * application context.
   */
  public static LinkMinorRepositoryImpl newInstance(MinorEnrollAPIService minorEnrollAPIService,
      Context applicationContext) {
    return new LinkMinorRepositoryImpl(minorEnrollAPIService, applicationContext);
  }
}
