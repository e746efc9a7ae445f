package com.solvotia.airindia.ui.features.loyalty.features.familypool.data.repository;

import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote.FamilyPoolApiService;

import lf.e_2;

import mf.a_2;

/**
 * Builds FamilyPoolRepositoryImpl by calling its constructor directly. It takes the same two
 * dependencies, in the same order, as the module-based FamilyPoolRepository factory.
 */
public final class FamilyPoolRepositoryImpl_Factory implements e_2 {
  private final a_2<FamilyPoolApiService> familyPoolApiServiceProvider;

  private final a_2<FamilyPoolDao> familyPoolDaoProvider;

  public FamilyPoolRepositoryImpl_Factory(
      a_2<FamilyPoolApiService> familyPoolApiServiceProvider,
      a_2<FamilyPoolDao> familyPoolDaoProvider) {
    this.familyPoolApiServiceProvider = familyPoolApiServiceProvider;
    this.familyPoolDaoProvider = familyPoolDaoProvider;
  }

  @Override
  public FamilyPoolRepositoryImpl get() {
    return newInstance(familyPoolApiServiceProvider.get(), familyPoolDaoProvider.get());
  }

  public static FamilyPoolRepositoryImpl_Factory create(
      a_2<FamilyPoolApiService> familyPoolApiServiceProvider,
      a_2<FamilyPoolDao> familyPoolDaoProvider) {
    return new FamilyPoolRepositoryImpl_Factory(familyPoolApiServiceProvider, familyPoolDaoProvider);
  }

  /**
   * Each call constructs a new object and nothing is cached. No Y7_2.f step is applied to the
   * result.
   */
  public static FamilyPoolRepositoryImpl newInstance(FamilyPoolApiService familyPoolApiService,
      FamilyPoolDao familyPoolDao) {
    return new FamilyPoolRepositoryImpl(familyPoolApiService, familyPoolDao);
  }
}
