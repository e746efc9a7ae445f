/*
 * Builds a LoyaltyLandingUseCase for Dagger from a repository provider and a PreferenceStore
 * provider. create() only stores the two providers and resolves nothing. get() pulls one value
 * from each and passes them to newInstance, which calls the constructor.
 */
package com.solvotia.airindia.ui.features.loyalty.domain.usercase;

import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository;

import app.datastore.PreferenceStore;

import dagger.internal.Provider;


public final class LoyaltyLandingUseCase_Factory implements Provider {
  private final Provider<LoyaltyLandingRepository> repositoryProvider;

  private final Provider<PreferenceStore> aiDataStoreProvider;

  public LoyaltyLandingUseCase_Factory(Provider<LoyaltyLandingRepository> repositoryProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
  }

  @Override
  public LoyaltyLandingUseCase get() {
    // The repository is fetched before the store, in constructor order. Whether each provider
    // returns a shared or a fresh object depends on how it was bound.
    return newInstance(repositoryProvider.get(), aiDataStoreProvider.get());
  }

  public static LoyaltyLandingUseCase_Factory create(
      Provider<LoyaltyLandingRepository> repositoryProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    return new LoyaltyLandingUseCase_Factory(repositoryProvider, aiDataStoreProvider);
  }

  public static LoyaltyLandingUseCase newInstance(LoyaltyLandingRepository repository,
      PreferenceStore dataStore) {
    return new LoyaltyLandingUseCase(repository, dataStore);
  }
}
