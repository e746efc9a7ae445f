package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.remote.UpdatePrimaryContactApiService;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

import zg.B_2;

/**
 * Supplies UpdatePrimaryContactApiService through UpdatePrimaryContactModule. The retrofit
 * dependency is held as a provider, not as a value.
 */
public final class UpdatePrimaryContactModule_ProvideUpdatePrimaryContactApiServiceFactory implements e_2 {
  private final UpdatePrimaryContactModule module;

  private final a_2<B_2> retrofitProvider;

  public UpdatePrimaryContactModule_ProvideUpdatePrimaryContactApiServiceFactory(
      UpdatePrimaryContactModule module, a_2<B_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdatePrimaryContactApiService get() {
    // retrofitProvider is read on every get() call and never at construction, so building this
    // factory resolves nothing.
    return provideUpdatePrimaryContactApiService(module, retrofitProvider.get());
  }

  public static UpdatePrimaryContactModule_ProvideUpdatePrimaryContactApiServiceFactory create(
      UpdatePrimaryContactModule module, a_2<B_2> retrofitProvider) {
    return new UpdatePrimaryContactModule_ProvideUpdatePrimaryContactApiServiceFactory(module, retrofitProvider);
  }

  public static UpdatePrimaryContactApiService provideUpdatePrimaryContactApiService(
      UpdatePrimaryContactModule instance, B_2 retrofit) {
    // The result passes through Y7_2.f and then the same reference is returned.
    UpdatePrimaryContactApiService service = instance.provideUpdatePrimaryContactApiService(retrofit);
    Y7_2.f(service);
    return service;
  }
}
