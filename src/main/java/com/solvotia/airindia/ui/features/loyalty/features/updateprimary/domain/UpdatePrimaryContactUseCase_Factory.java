package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain;

import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.data.UpdatePrimaryContactRepository;

import lf.e_2;

import mf.a_2;

/**
 * Constructs UpdatePrimaryContactUseCase from a repository obtained through a provider.
 */
public final class UpdatePrimaryContactUseCase_Factory implements e_2 {
  private final a_2<UpdatePrimaryContactRepository> updatePrimaryContactRepositoryProvider;

  public UpdatePrimaryContactUseCase_Factory(
      a_2<UpdatePrimaryContactRepository> updatePrimaryContactRepositoryProvider) {
    this.updatePrimaryContactRepositoryProvider = updatePrimaryContactRepositoryProvider;
  }

  @Override
  public UpdatePrimaryContactUseCase get() {
    // A new use case is created on every call, each with whatever repository the provider returns
    // at that moment.
    return newInstance(updatePrimaryContactRepositoryProvider.get());
  }

  public static UpdatePrimaryContactUseCase_Factory create(
      a_2<UpdatePrimaryContactRepository> updatePrimaryContactRepositoryProvider) {
    return new UpdatePrimaryContactUseCase_Factory(updatePrimaryContactRepositoryProvider);
  }

  /**
   * Usable without any provider when the repository is already in hand.
   */
  public static UpdatePrimaryContactUseCase newInstance(
      UpdatePrimaryContactRepository updatePrimaryContactRepository) {
    return new UpdatePrimaryContactUseCase(updatePrimaryContactRepository);
  }
}
