/*
 * Supplies a MinorEnrollmentRepository from an API service and an Android Context through
 * MinorEnrollmentModule.providesMinorCreateRepository, failing with NullPointerException if that
 * returns null. It has the same shape as the link-minor repository factory: two providers held
 * from construction and resolved in get(), API service before context, plus a static entry point
 * for callers that already have both values.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor.MinorEnrollmentRepository;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MinorEnrollmentModule_ProvidesMinorCreateRepositoryFactory implements Provider {
  /**
   * Held unresolved, so the service is obtained only inside get().
   */
  private final Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider;

  private final Provider<Context> contextProvider;

  public MinorEnrollmentModule_ProvidesMinorCreateRepositoryFactory(
      Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      Provider<Context> contextProvider) {
    this.minorEnrollAPIServiceProvider = minorEnrollAPIServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MinorEnrollmentRepository get() {
    // Each call yields whatever the module builds from freshly resolved dependencies, and no
    // instance is kept here.
    return providesMinorCreateRepository(minorEnrollAPIServiceProvider.get(), contextProvider.get());
  }

  public static MinorEnrollmentModule_ProvidesMinorCreateRepositoryFactory create(
      Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      Provider<Context> contextProvider) {
    return new MinorEnrollmentModule_ProvidesMinorCreateRepositoryFactory(minorEnrollAPIServiceProvider, contextProvider);
  }

  public static MinorEnrollmentRepository providesMinorCreateRepository(
      MinorEnrollAPIService minorEnrollAPIService, Context context) {
    MinorEnrollmentRepository minorEnrollmentRepository = MinorEnrollmentModule.INSTANCE.providesMinorCreateRepository(minorEnrollAPIService, context);
    Preconditions.checkNotNullFromProvides(minorEnrollmentRepository);
    return minorEnrollmentRepository;
  }
}
