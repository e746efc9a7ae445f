/*
 * Supplies a LoyaltyMinorDao by getting the AIDataBase from its provider and asking the
 * MinorEnrollmentModule singleton to build the DAO from it. Every get() repeats that lookup.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.dao.LoyaltyMinorDao;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MinorEnrollmentModule_ProvidesMinorDaoFactory implements Provider {
  private final Provider<AIDataBase> aiDataBaseProvider;

  public MinorEnrollmentModule_ProvidesMinorDaoFactory(Provider<AIDataBase> aiDataBaseProvider) {
    this.aiDataBaseProvider = aiDataBaseProvider;
  }

  /**
   * The database provider is asked on every call, so whether the same database comes back is up to
   * that provider.
   */
  @Override
  public LoyaltyMinorDao get() {
    return providesMinorDao(aiDataBaseProvider.get());
  }

  /**
   * Stores the provider without touching the database.
   */
  public static MinorEnrollmentModule_ProvidesMinorDaoFactory create(
      Provider<AIDataBase> aiDataBaseProvider) {
    return new MinorEnrollmentModule_ProvidesMinorDaoFactory(aiDataBaseProvider);
  }

  public static LoyaltyMinorDao providesMinorDao(AIDataBase aiDataBase) {
    LoyaltyMinorDao dao = MinorEnrollmentModule.INSTANCE.providesMinorDao(aiDataBase);
    // rejects a null result from the module
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
