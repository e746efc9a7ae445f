/*
 * Supplies a LinkMinorRepository from an API service and an Android Context through
 * MinorEnrollmentModule.INSTANCE, with a null check on the result. Unlike the get-minor repository
 * factory, it takes no DAO. Both providers are resolved inside get(), API service first, and the
 * static providesLinkMinorRepository serves callers that already hold both values.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor.LinkMinorRepository;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MinorEnrollmentModule_ProvidesLinkMinorRepositoryFactory implements Provider {
  private final Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider;

  private final Provider<Context> contextProvider;

  public MinorEnrollmentModule_ProvidesLinkMinorRepositoryFactory(
      Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      Provider<Context> contextProvider) {
    this.minorEnrollAPIServiceProvider = minorEnrollAPIServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinkMinorRepository get() {
    // Each get() looks up both dependencies again, so this factory caches nothing.
    return providesLinkMinorRepository(minorEnrollAPIServiceProvider.get(), contextProvider.get());
  }

  public static MinorEnrollmentModule_ProvidesLinkMinorRepositoryFactory create(
      Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      Provider<Context> contextProvider) {
    return new MinorEnrollmentModule_ProvidesLinkMinorRepositoryFactory(minorEnrollAPIServiceProvider, contextProvider);
  }

  public static LinkMinorRepository providesLinkMinorRepository(
      MinorEnrollAPIService minorEnrollAPIService, Context context) {
    LinkMinorRepository linkMinorRepository = MinorEnrollmentModule.INSTANCE.providesLinkMinorRepository(minorEnrollAPIService, context);
    // A null from the module throws NullPointerException here instead of reaching callers.
    Preconditions.checkNotNullFromProvides(linkMinorRepository);
    return linkMinorRepository;
  }
}
