package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.repository;

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.remote.UpdatePrimaryContactApiService;

import lf.e_2;

import mf.a_2;

/**
 * Builds UpdatePrimaryContactRepositoryImpl with its constructor directly and does not go through
 * UpdatePrimaryContactModule.
 */
public final class UpdatePrimaryContactRepositoryImpl_Factory implements e_2 {
  private final a_2<UpdatePrimaryContactApiService> updatePrimaryContactApiServiceProvider;

  public UpdatePrimaryContactRepositoryImpl_Factory(
      a_2<UpdatePrimaryContactApiService> updatePrimaryContactApiServiceProvider) {
    this.updatePrimaryContactApiServiceProvider = updatePrimaryContactApiServiceProvider;
  }

  @Override
  public UpdatePrimaryContactRepositoryImpl get() {
    // Every get() constructs a new UpdatePrimaryContactRepositoryImpl. Nothing is cached here, so
    // any sharing has to come from the caller.
    return newInstance(updatePrimaryContactApiServiceProvider.get());
  }

  public static UpdatePrimaryContactRepositoryImpl_Factory create(
      a_2<UpdatePrimaryContactApiService> updatePrimaryContactApiServiceProvider) {
    return new UpdatePrimaryContactRepositoryImpl_Factory(updatePrimaryContactApiServiceProvider);
  }

  /**
   * The argument goes straight to the constructor without any check.
   */
  public static UpdatePrimaryContactRepositoryImpl newInstance(
      UpdatePrimaryContactApiService updatePrimaryContactApiService) {
    return new UpdatePrimaryContactRepositoryImpl(updatePrimaryContactApiService);
  }
}
