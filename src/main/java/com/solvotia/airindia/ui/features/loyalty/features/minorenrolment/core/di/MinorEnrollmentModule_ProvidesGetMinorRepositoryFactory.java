/*
 * Supplies a GetMinorRepository by passing an API service, an Android Context and a
 * LoyaltyMinorDao to MinorEnrollmentModule.INSTANCE, then rejecting a null result. All three
 * providers are stored at construction and queried only in get(), in the order API service,
 * context, DAO. The static providesGetMinorRepository lets a caller that already has all three
 * values skip the providers.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import android.content.Context;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.remote.MinorEnrollAPIService;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MinorEnrollmentModule_ProvidesGetMinorRepositoryFactory implements Provider {
  private final Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider;

  /**
   * Which Context this yields is decided by whatever binding supplies the provider, and this
   * factory hands that reference to the module as it comes.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoyaltyMinorDao> loyaltyMinorDaoProvider;

  public MinorEnrollmentModule_ProvidesGetMinorRepositoryFactory(
      Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      Provider<Context> contextProvider,
      Provider<LoyaltyMinorDao> loyaltyMinorDaoProvider) {
    this.minorEnrollAPIServiceProvider = minorEnrollAPIServiceProvider;
    this.contextProvider = contextProvider;
    this.loyaltyMinorDaoProvider = loyaltyMinorDaoProvider;
  }

  @Override
  public GetMinorRepository get() {
    // Every call resolves all three dependencies again before the module builds the repository.
    return providesGetMinorRepository(minorEnrollAPIServiceProvider.get(), contextProvider.get(), loyaltyMinorDaoProvider.get());
  }

  public static MinorEnrollmentModule_ProvidesGetMinorRepositoryFactory create(
      Provider<MinorEnrollAPIService> minorEnrollAPIServiceProvider,
      Provider<Context> contextProvider,
      Provider<LoyaltyMinorDao> loyaltyMinorDaoProvider) {
    return new MinorEnrollmentModule_ProvidesGetMinorRepositoryFactory(minorEnrollAPIServiceProvider, contextProvider, loyaltyMinorDaoProvider);
  }

  public static GetMinorRepository providesGetMinorRepository(
      MinorEnrollAPIService minorEnrollAPIService, Context context, LoyaltyMinorDao loyaltyMinorDao) {
    GetMinorRepository getMinorRepository = MinorEnrollmentModule.INSTANCE.providesGetMinorRepository(minorEnrollAPIService, context, loyaltyMinorDao);
    // Throws NullPointerException if the module returned null, and otherwise the same reference is
    // returned.
    Preconditions.checkNotNullFromProvides(getMinorRepository);
    return getMinorRepository;
  }
}
