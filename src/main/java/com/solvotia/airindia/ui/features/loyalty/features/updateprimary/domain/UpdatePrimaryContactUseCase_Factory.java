/*
 * Builds UpdatePrimaryContactUseCase through its constructor. get() resolves a repository from
 * updatePrimaryContactRepositoryProvider and hands it to newInstance. Nothing is cached, so each
 * get() creates a new use case, while the repository's lifetime is decided by the provider passed
 * to create() or the constructor.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain;

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.UpdatePrimaryContactRepository;


import javax.inject.Provider;

public final class UpdatePrimaryContactUseCase_Factory implements Provider {
  private final Provider<UpdatePrimaryContactRepository> updatePrimaryContactRepositoryProvider;

  public UpdatePrimaryContactUseCase_Factory(
      Provider<UpdatePrimaryContactRepository> updatePrimaryContactRepositoryProvider) {
    this.updatePrimaryContactRepositoryProvider = updatePrimaryContactRepositoryProvider;
  }

  @Override
  public UpdatePrimaryContactUseCase get() {
    return newInstance(updatePrimaryContactRepositoryProvider.get());
  }

  public static UpdatePrimaryContactUseCase_Factory create(
      Provider<UpdatePrimaryContactRepository> updatePrimaryContactRepositoryProvider) {
    return new UpdatePrimaryContactUseCase_Factory(updatePrimaryContactRepositoryProvider);
  }

  public static UpdatePrimaryContactUseCase newInstance(
      UpdatePrimaryContactRepository updatePrimaryContactRepository) {
    // Being static, newInstance lets a caller that already holds a repository build the use case
    // without going through any provider.
    return new UpdatePrimaryContactUseCase(updatePrimaryContactRepository);
  }
}
