/*
 * Supplies BaggageTrackerPNRBaggageDetailsUseCase from a PNR repository. get() requests a
 * repository from the stored provider each time and routes it through the static method, which
 * asks the BaggageTrackerModule singleton for the use case. The factory keeps only the provider,
 * so whether repositories or use cases are shared depends on that provider and the module.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerPNRBaggageDetailsUseCaseFactory implements Provider {
  private final Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerPNRBaggageDetailsUseCaseFactory(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    this.pnrRepositoryProvider = pnrRepositoryProvider;
  }

  @Override
  public BaggageTrackerPNRBaggageDetailsUseCase get() {
    // The repository from this call is used once and is not retained by the factory.
    return providesBaggageTrackerPNRBaggageDetailsUseCase(pnrRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerPNRBaggageDetailsUseCaseFactory create(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerPNRBaggageDetailsUseCaseFactory(pnrRepositoryProvider);
  }

  /**
   * Static entry usable without a provider. The module's result goes through Preconditions.checkNotNullFromProvides and is then
   * returned unchanged.
   */
  public static BaggageTrackerPNRBaggageDetailsUseCase providesBaggageTrackerPNRBaggageDetailsUseCase(
      BaggageTrackerPnrRepository pnrRepository) {
    BaggageTrackerPNRBaggageDetailsUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerPNRBaggageDetailsUseCase(pnrRepository);
    // A null from the module raises NullPointerException here, so get() returns only non-null
    // values.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
