package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

/**
 * Supplies FamilyPoolDao. The factory keeps only the database provider, so the database is not
 * resolved until get() runs.
 */
public final class FamilyPoolModule_ProvideFamilyPoolDaoFactory implements e_2 {
  private final a_2<AIDataBase> aiDatabaseProvider;

  public FamilyPoolModule_ProvideFamilyPoolDaoFactory(
      a_2<AIDataBase> aiDatabaseProvider) {
    this.aiDatabaseProvider = aiDatabaseProvider;
  }

  @Override
  public FamilyPoolDao get() {
    return provideFamilyPoolDao(aiDatabaseProvider.get());
  }

  public static FamilyPoolModule_ProvideFamilyPoolDaoFactory create(
      a_2<AIDataBase> aiDatabaseProvider) {
    return new FamilyPoolModule_ProvideFamilyPoolDaoFactory(aiDatabaseProvider);
  }

  public static FamilyPoolDao provideFamilyPoolDao(AIDataBase aiDatabase) {
    FamilyPoolDao familyPoolDao = FamilyPoolModule.INSTANCE.provideFamilyPoolDao(aiDatabase);
    // The value from Y7_2.f is not used. The method returns the same reference the module
    // produced.
    Y7_2.f(familyPoolDao);
    return familyPoolDao;
  }
}
