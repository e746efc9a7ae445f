/*
 * Supplies the update-primary-contact API service. get() fetches a Retrofit from retrofitProvider
 * on each call and hands it, with the module, to the static provideUpdatePrimaryContactApiService.
 * That method delegates to the module and rejects a null result. create() only bundles the two
 * inputs, and nothing is cached here, so every get() asks the module for a service again.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.remote.UpdatePrimaryContactApiService;


import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class UpdatePrimaryContactModule_ProvideUpdatePrimaryContactApiServiceFactory implements Provider {
  private final UpdatePrimaryContactModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UpdatePrimaryContactModule_ProvideUpdatePrimaryContactApiServiceFactory(
      UpdatePrimaryContactModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdatePrimaryContactApiService get() {
    return provideUpdatePrimaryContactApiService(module, retrofitProvider.get());
  }

  public static UpdatePrimaryContactModule_ProvideUpdatePrimaryContactApiServiceFactory create(
      UpdatePrimaryContactModule module, Provider<Retrofit> retrofitProvider) {
    return new UpdatePrimaryContactModule_ProvideUpdatePrimaryContactApiServiceFactory(module, retrofitProvider);
  }

  public static UpdatePrimaryContactApiService provideUpdatePrimaryContactApiService(
      UpdatePrimaryContactModule instance, Retrofit retrofit) {
    // The result passes through the null check and then the same reference is returned.
    UpdatePrimaryContactApiService service = instance.provideUpdatePrimaryContactApiService(retrofit);
    // Throws a NullPointerException if the module's method returned null, so this factory never
    // hands null to its callers.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
