/*
 * Supplies the use-case provider for updating primary contact details by chaining two sources.
 * get() first resolves a repository from updatePrimaryContactRepositoryProvider, then passes it
 * with the module to the static method, which asks the module to build the provider and
 * null-checks it. Each get() repeats both steps. Whether the same repository is reused across
 * calls depends on the provider given to create() or the constructor.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.UpdatePrimaryContactRepository;
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UpdatePrimaryContactModule_ProvideUpdatePrimaryContactUseCaseProviderFactory implements Provider {
  private final UpdatePrimaryContactModule module;

  private final Provider<UpdatePrimaryContactRepository> updatePrimaryContactRepositoryProvider;

  public UpdatePrimaryContactModule_ProvideUpdatePrimaryContactUseCaseProviderFactory(
      UpdatePrimaryContactModule module,
      Provider<UpdatePrimaryContactRepository> updatePrimaryContactRepositoryProvider) {
    this.module = module;
    this.updatePrimaryContactRepositoryProvider = updatePrimaryContactRepositoryProvider;
  }

  @Override
  public UpdatePrimaryContactUseCaseProvider get() {
    // The repository is fetched before the module is called, so a failure in that provider
    // surfaces here before any use-case provider is built.
    return provideUpdatePrimaryContactUseCaseProvider(module, updatePrimaryContactRepositoryProvider.get());
  }

  public static UpdatePrimaryContactModule_ProvideUpdatePrimaryContactUseCaseProviderFactory create(
      UpdatePrimaryContactModule module,
      Provider<UpdatePrimaryContactRepository> updatePrimaryContactRepositoryProvider) {
    return new UpdatePrimaryContactModule_ProvideUpdatePrimaryContactUseCaseProviderFactory(module, updatePrimaryContactRepositoryProvider);
  }

  public static UpdatePrimaryContactUseCaseProvider provideUpdatePrimaryContactUseCaseProvider(
      UpdatePrimaryContactModule instance,
      UpdatePrimaryContactRepository updatePrimaryContactRepository) {
    // This is static, so a caller that already holds a module and a repository can skip the
    // providers. The value goes through the null check before it is returned.
    UpdatePrimaryContactUseCaseProvider provider = instance.provideUpdatePrimaryContactUseCaseProvider(updatePrimaryContactRepository);
    // A null from the module ends in a NullPointerException here rather than being passed on to
    // the caller.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
