/*
 * Supplies the update-primary-contact repository through the module. get() resolves an API service
 * and passes it to the static providesUpdatePrimaryContactRepository, which calls the module and
 * null-checks the result. Read together with the other two module factories in this package, the
 * types form a chain: Retrofit feeds the API service, the API service feeds the repository, and
 * the repository feeds the use-case provider. No result is cached.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.UpdatePrimaryContactRepository;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.remote.UpdatePrimaryContactApiService;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UpdatePrimaryContactModule_ProvidesUpdatePrimaryContactRepositoryFactory implements Provider {
  private final UpdatePrimaryContactModule module;

  private final Provider<UpdatePrimaryContactApiService> updatePrimaryContactApiServiceProvider;

  public UpdatePrimaryContactModule_ProvidesUpdatePrimaryContactRepositoryFactory(
      UpdatePrimaryContactModule module,
      Provider<UpdatePrimaryContactApiService> updatePrimaryContactApiServiceProvider) {
    this.module = module;
    this.updatePrimaryContactApiServiceProvider = updatePrimaryContactApiServiceProvider;
  }

  @Override
  public UpdatePrimaryContactRepository get() {
    // The API service is requested anew on each get(); whether it is a shared instance depends on
    // how updatePrimaryContactApiServiceProvider is set up.
    return providesUpdatePrimaryContactRepository(module, updatePrimaryContactApiServiceProvider.get());
  }

  public static UpdatePrimaryContactModule_ProvidesUpdatePrimaryContactRepositoryFactory create(
      UpdatePrimaryContactModule module,
      Provider<UpdatePrimaryContactApiService> updatePrimaryContactApiServiceProvider) {
    return new UpdatePrimaryContactModule_ProvidesUpdatePrimaryContactRepositoryFactory(module, updatePrimaryContactApiServiceProvider);
  }

  public static UpdatePrimaryContactRepository providesUpdatePrimaryContactRepository(
      UpdatePrimaryContactModule instance,
      UpdatePrimaryContactApiService updatePrimaryContactApiService) {
    // The null check receives the repository, which is then returned unchanged.
    UpdatePrimaryContactRepository repository = instance.providesUpdatePrimaryContactRepository(updatePrimaryContactApiService);
    // Throws NullPointerException on a null repository, so the failure points at the module
    // instead of at a later user of the repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
