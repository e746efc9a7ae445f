/*
 * Builds UpdatePrimaryContactRepositoryImpl directly through its constructor, with no module
 * involved. get() takes an API service from the stored provider and passes it to newInstance,
 * which calls the constructor. Each get() yields a new repository object, and create() and the
 * constructor only store the provider.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.repository;

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.remote.UpdatePrimaryContactApiService;


import javax.inject.Provider;

public final class UpdatePrimaryContactRepositoryImpl_Factory implements Provider {
  private final Provider<UpdatePrimaryContactApiService> updatePrimaryContactApiServiceProvider;

  public UpdatePrimaryContactRepositoryImpl_Factory(
      Provider<UpdatePrimaryContactApiService> updatePrimaryContactApiServiceProvider) {
    this.updatePrimaryContactApiServiceProvider = updatePrimaryContactApiServiceProvider;
  }

  @Override
  public UpdatePrimaryContactRepositoryImpl get() {
    return newInstance(updatePrimaryContactApiServiceProvider.get());
  }

  public static UpdatePrimaryContactRepositoryImpl_Factory create(
      Provider<UpdatePrimaryContactApiService> updatePrimaryContactApiServiceProvider) {
    return new UpdatePrimaryContactRepositoryImpl_Factory(updatePrimaryContactApiServiceProvider);
  }

  public static UpdatePrimaryContactRepositoryImpl newInstance(
      UpdatePrimaryContactApiService updatePrimaryContactApiService) {
    // There is no null check here, unlike the module-based factories, because a constructor call
    // cannot produce null.
    return new UpdatePrimaryContactRepositoryImpl(updatePrimaryContactApiService);
  }
}
