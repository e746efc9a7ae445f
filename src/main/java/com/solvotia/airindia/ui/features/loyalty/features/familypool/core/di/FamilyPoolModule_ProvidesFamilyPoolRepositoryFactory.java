/*
 * Produces a FamilyPoolRepository from an API service and a DAO through FamilyPoolModule.INSTANCE
 * and rejects a null result. The two providers are stored at construction, and each is asked for
 * its value only inside get(), so both dependencies are resolved again on every request.
 */
package com.solvotia.airindia.ui.features.loyalty.features.familypool.core.di;

import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.FamilyPoolRepository;
import com.solvotia.airindia.ui.features.loyalty.features.familypool.data.remote.FamilyPoolApiService;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FamilyPoolModule_ProvidesFamilyPoolRepositoryFactory implements Provider {
  private final Provider<FamilyPoolApiService> familyPoolApiServiceProvider;

  private final Provider<FamilyPoolDao> familyPoolDaoProvider;

  public FamilyPoolModule_ProvidesFamilyPoolRepositoryFactory(
      Provider<FamilyPoolApiService> familyPoolApiServiceProvider,
      Provider<FamilyPoolDao> familyPoolDaoProvider) {
    this.familyPoolApiServiceProvider = familyPoolApiServiceProvider;
    this.familyPoolDaoProvider = familyPoolDaoProvider;
  }

  @Override
  public FamilyPoolRepository get() {
    // The API service provider is called before the DAO provider, and the arguments follow the
    // module method's parameter order. The two types differ, so swapping them would not compile.
    return providesFamilyPoolRepository(familyPoolApiServiceProvider.get(), familyPoolDaoProvider.get());
  }

  public static FamilyPoolModule_ProvidesFamilyPoolRepositoryFactory create(
      Provider<FamilyPoolApiService> familyPoolApiServiceProvider,
      Provider<FamilyPoolDao> familyPoolDaoProvider) {
    return new FamilyPoolModule_ProvidesFamilyPoolRepositoryFactory(familyPoolApiServiceProvider, familyPoolDaoProvider);
  }

  public static FamilyPoolRepository providesFamilyPoolRepository(
      FamilyPoolApiService familyPoolApiService, FamilyPoolDao familyPoolDao) {
    FamilyPoolRepository familyPoolRepository = FamilyPoolModule.INSTANCE.providesFamilyPoolRepository(familyPoolApiService, familyPoolDao);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(familyPoolRepository);
    return familyPoolRepository;
  }
}
