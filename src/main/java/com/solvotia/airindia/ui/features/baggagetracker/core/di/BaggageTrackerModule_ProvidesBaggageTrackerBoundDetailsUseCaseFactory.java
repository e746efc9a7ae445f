/*
 * Supplies BaggageTrackerBoundDetailsUseCase built from a PNR repository. Each get() asks the
 * stored provider for a repository and passes it to the static method, which delegates to the
 * BaggageTrackerModule singleton. The factory stores no result, so any caching depends on the
 * provider and the module.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerBoundDetailsUseCase;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerBoundDetailsUseCaseFactory implements Provider {
  /**
   * This is the factory's only state, set once in the constructor.
   */
  private final Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerBoundDetailsUseCaseFactory(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    this.pnrRepositoryProvider = pnrRepositoryProvider;
  }

  @Override
  public BaggageTrackerBoundDetailsUseCase get() {
    return providesBaggageTrackerBoundDetailsUseCase(pnrRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerBoundDetailsUseCaseFactory create(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerBoundDetailsUseCaseFactory(pnrRepositoryProvider);
  }

  /**
   * Static entry usable without a provider. The module's result is handed to Preconditions.checkNotNullFromProvides and then
   * returned unchanged.
   */
  public static BaggageTrackerBoundDetailsUseCase providesBaggageTrackerBoundDetailsUseCase(
      BaggageTrackerPnrRepository pnrRepository) {
    BaggageTrackerBoundDetailsUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerBoundDetailsUseCase(pnrRepository);
    // A null result throws NullPointerException here instead of being passed on to the injection
    // site.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
