/*
 * Builds FamilyPoolRepositoryImpl directly through its constructor from an API service and a DAO,
 * with no module method in between. get() resolves both providers on each call and forwards to
 * newInstance, which a caller that already holds both dependencies can call directly.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.data.repository;

import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote.FamilyPoolApiService;


import javax.inject.Provider;

public final class FamilyPoolRepositoryImpl_Factory implements Provider {
  /**
   * Stored unresolved, so building this factory does not build the API service.
   */
  private final Provider<FamilyPoolApiService> familyPoolApiServiceProvider;

  private final Provider<FamilyPoolDao> familyPoolDaoProvider;

  public FamilyPoolRepositoryImpl_Factory(
      Provider<FamilyPoolApiService> familyPoolApiServiceProvider,
      Provider<FamilyPoolDao> familyPoolDaoProvider) {
    this.familyPoolApiServiceProvider = familyPoolApiServiceProvider;
    this.familyPoolDaoProvider = familyPoolDaoProvider;
  }

  @Override
  public FamilyPoolRepositoryImpl get() {
    // Both providers are consulted every time, API service first, so each get() yields a distinct
    // repository even when the providers return shared dependencies.
    return newInstance(familyPoolApiServiceProvider.get(), familyPoolDaoProvider.get());
  }

  public static FamilyPoolRepositoryImpl_Factory create(
      Provider<FamilyPoolApiService> familyPoolApiServiceProvider,
      Provider<FamilyPoolDao> familyPoolDaoProvider) {
    return new FamilyPoolRepositoryImpl_Factory(familyPoolApiServiceProvider, familyPoolDaoProvider);
  }

  /**
   * Each call constructs a new object and nothing is cached. No null check is applied to the
   * result.
   */
  public static FamilyPoolRepositoryImpl newInstance(FamilyPoolApiService familyPoolApiService,
      FamilyPoolDao familyPoolDao) {
    return new FamilyPoolRepositoryImpl(familyPoolApiService, familyPoolDao);
  }
}
