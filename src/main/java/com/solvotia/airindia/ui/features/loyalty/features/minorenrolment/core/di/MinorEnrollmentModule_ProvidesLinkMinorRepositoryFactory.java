package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor.LinkMinorRepository;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

/**
 * Supplies LinkMinorRepository. It needs the API service and a Context but, unlike the
 * GetMinorRepository factory, no DAO.
 */
public final class MinorEnrollmentModule_ProvidesLinkMinorRepositoryFactory implements e_2 {
  private final a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider;

  private final a_2<Context> contextProvider;

  public MinorEnrollmentModule_ProvidesLinkMinorRepositoryFactory(
      a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      a_2<Context> contextProvider) {
    this.minorEnrollAPIServiceProvider = minorEnrollAPIServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinkMinorRepository get() {
    // Both providers are resolved on every get(), with the API service first.
    return providesLinkMinorRepository(minorEnrollAPIServiceProvider.get(), contextProvider.get());
  }

  public static MinorEnrollmentModule_ProvidesLinkMinorRepositoryFactory create(
      a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      a_2<Context> contextProvider) {
    return new MinorEnrollmentModule_ProvidesLinkMinorRepositoryFactory(minorEnrollAPIServiceProvider, contextProvider);
  }

  /**
   * The arguments go to the module by position, service then context. The module decides which
   * repository type is returned.
   */
  public static LinkMinorRepository providesLinkMinorRepository(
      MinorEnrollAPIService minorEnrollAPIService, Context context) {
    LinkMinorRepository linkMinorRepository = MinorEnrollmentModule.INSTANCE.providesLinkMinorRepository(minorEnrollAPIService, context);
    Y7_2.f(linkMinorRepository);
    return linkMinorRepository;
  }
}
