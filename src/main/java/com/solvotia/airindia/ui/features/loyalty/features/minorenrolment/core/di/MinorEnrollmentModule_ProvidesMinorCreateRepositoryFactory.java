package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor.MinorEnrollmentRepository;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

/**
 * Supplies MinorEnrollmentRepository. The name says "create", but the type returned is
 * MinorEnrollmentRepository. Its dependencies match the LinkMinorRepository factory: the API
 * service and a Context.
 */
public final class MinorEnrollmentModule_ProvidesMinorCreateRepositoryFactory implements e_2 {
  private final a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider;

  private final a_2<Context> contextProvider;

  public MinorEnrollmentModule_ProvidesMinorCreateRepositoryFactory(
      a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      a_2<Context> contextProvider) {
    this.minorEnrollAPIServiceProvider = minorEnrollAPIServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MinorEnrollmentRepository get() {
    // Each get() resolves both providers, service first, so a fresh Context lookup happens on
    // every call.
    return providesMinorCreateRepository(minorEnrollAPIServiceProvider.get(), contextProvider.get());
  }

  public static MinorEnrollmentModule_ProvidesMinorCreateRepositoryFactory create(
      a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      a_2<Context> contextProvider) {
    return new MinorEnrollmentModule_ProvidesMinorCreateRepositoryFactory(minorEnrollAPIServiceProvider, contextProvider);
  }

  /**
   * The arguments go to the module by position. Which repository type is returned is decided
   * there, not here.
   */
  public static MinorEnrollmentRepository providesMinorCreateRepository(
      MinorEnrollAPIService minorEnrollAPIService, Context context) {
    MinorEnrollmentRepository minorEnrollmentRepository = MinorEnrollmentModule.INSTANCE.providesMinorCreateRepository(minorEnrollAPIService, context);
    Y7_2.f(minorEnrollmentRepository);
    return minorEnrollmentRepository;
  }
}
