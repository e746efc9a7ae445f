package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

/**
 * Supplies GetMinorRepository, the only minor-enrolment repository here that also needs
 * LoyaltyMinorDao.
 */
public final class MinorEnrollmentModule_ProvidesGetMinorRepositoryFactory implements e_2 {
  private final a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider;

  private final a_2<Context> contextProvider;

  private final a_2<LoyaltyMinorDao> loyaltyMinorDaoProvider;

  public MinorEnrollmentModule_ProvidesGetMinorRepositoryFactory(
      a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      a_2<Context> contextProvider,
      a_2<LoyaltyMinorDao> loyaltyMinorDaoProvider) {
    this.minorEnrollAPIServiceProvider = minorEnrollAPIServiceProvider;
    this.contextProvider = contextProvider;
    this.loyaltyMinorDaoProvider = loyaltyMinorDaoProvider;
  }

  @Override
  public GetMinorRepository get() {
    // Arguments are evaluated left to right, so the providers run in this order: API service, then
    // Context, then LoyaltyMinorDao.
    return providesGetMinorRepository(minorEnrollAPIServiceProvider.get(), contextProvider.get(), loyaltyMinorDaoProvider.get());
  }

  public static MinorEnrollmentModule_ProvidesGetMinorRepositoryFactory create(
      a_2<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      a_2<Context> contextProvider,
      a_2<LoyaltyMinorDao> loyaltyMinorDaoProvider) {
    return new MinorEnrollmentModule_ProvidesGetMinorRepositoryFactory(minorEnrollAPIServiceProvider, contextProvider, loyaltyMinorDaoProvider);
  }

  /**
   * The arguments are passed to the module by position, so their order must match its method. The
   * three types are distinct, so a wrong order fails to compile instead of binding silently.
   */
  public static GetMinorRepository providesGetMinorRepository(
      MinorEnrollAPIService minorEnrollAPIService, Context context, LoyaltyMinorDao loyaltyMinorDao) {
    GetMinorRepository getMinorRepository = MinorEnrollmentModule.INSTANCE.providesGetMinorRepository(minorEnrollAPIService, context, loyaltyMinorDao);
    Y7_2.f(getMinorRepository);
    return getMinorRepository;
  }
}
