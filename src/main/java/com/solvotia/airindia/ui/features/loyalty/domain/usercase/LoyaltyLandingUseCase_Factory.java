package com.solvotia.airindia.ui.features.loyalty.domain.usercase;

import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository;

import app.datastore.PreferenceStore;

import lf.e_2;

import mf.a_2;

/**
 * Builds a LoyaltyLandingUseCase from two providers. Each get() call makes a new instance, so
 * anything that needs a shared use case must keep the result itself.
 */
public final class LoyaltyLandingUseCase_Factory implements e_2 {
  private final a_2<LoyaltyLandingRepository> repositoryProvider;

  private final a_2<PreferenceStore> aiDataStoreProvider;

  public LoyaltyLandingUseCase_Factory(a_2<LoyaltyLandingRepository> repositoryProvider,
      a_2<PreferenceStore> aiDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
  }

  @Override
  public LoyaltyLandingUseCase get() {
    // Both providers are queried on every call, the repository first and the store second.
    return newInstance(repositoryProvider.get(), aiDataStoreProvider.get());
  }

  public static LoyaltyLandingUseCase_Factory create(
      a_2<LoyaltyLandingRepository> repositoryProvider,
      a_2<PreferenceStore> aiDataStoreProvider) {
    return new LoyaltyLandingUseCase_Factory(repositoryProvider, aiDataStoreProvider);
  }

  public static LoyaltyLandingUseCase newInstance(LoyaltyLandingRepository repository,
      PreferenceStore dataStore) {
    return new LoyaltyLandingUseCase(repository, dataStore);
  }
}
