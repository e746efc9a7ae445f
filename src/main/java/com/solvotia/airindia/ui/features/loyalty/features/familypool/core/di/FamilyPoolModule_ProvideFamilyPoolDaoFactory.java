/*
 * Supplies a FamilyPoolDao by handing the database from the injected provider to
 * FamilyPoolModule.INSTANCE and failing on a null result. get() resolves the database only when it
 * runs, while the static provideFamilyPoolDao serves callers that already hold a database.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FamilyPoolModule_ProvideFamilyPoolDaoFactory implements Provider {
  private final Provider<AIDataBase> aiDatabaseProvider;

  public FamilyPoolModule_ProvideFamilyPoolDaoFactory(
      Provider<AIDataBase> aiDatabaseProvider) {
    this.aiDatabaseProvider = aiDatabaseProvider;
  }

  @Override
  public FamilyPoolDao get() {
    // Each call asks the database provider again, so whether the same DAO comes back depends on
    // that provider and on the module.
    return provideFamilyPoolDao(aiDatabaseProvider.get());
  }

  public static FamilyPoolModule_ProvideFamilyPoolDaoFactory create(
      Provider<AIDataBase> aiDatabaseProvider) {
    return new FamilyPoolModule_ProvideFamilyPoolDaoFactory(aiDatabaseProvider);
  }

  public static FamilyPoolDao provideFamilyPoolDao(AIDataBase aiDatabase) {
    FamilyPoolDao familyPoolDao = FamilyPoolModule.INSTANCE.provideFamilyPoolDao(aiDatabase);
    // The null check's return value is not used. The method returns the same reference the module
    // produced.
    Preconditions.checkNotNullFromProvides(familyPoolDao);
    return familyPoolDao;
  }
}
