/*
 * Supplies BaggageTrackerPerformCleanUseCase, which needs both a PNR repository and a tag
 * repository. get() asks the PNR provider first and the tag provider second, then passes both to
 * the static method, which delegates to the BaggageTrackerModule singleton. Only the two providers
 * are stored, so every get() builds from a newly requested pair.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPerformCleanUseCase;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerCleanUpUseCaseFactory implements Provider {
  private final Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider;

  /**
   * Kept alongside pnrRepositoryProvider; both fields are final and set once by the constructor.
   */
  private final Provider<BaggageTrackerTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerCleanUpUseCaseFactory(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider,
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    this.pnrRepositoryProvider = pnrRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerPerformCleanUseCase get() {
    // Java evaluates arguments left to right, so the PNR provider is always asked before the tag
    // provider. If the PNR provider throws, the tag provider is never called.
    return providesBaggageTrackerCleanUpUseCase(pnrRepositoryProvider.get(), tagRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerCleanUpUseCaseFactory create(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider,
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerCleanUpUseCaseFactory(pnrRepositoryProvider, tagRepositoryProvider);
  }

  /**
   * Parameters are PNR then tag, matching the module method; the types differ, so swapping them
   * fails to compile. The use case goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static BaggageTrackerPerformCleanUseCase providesBaggageTrackerCleanUpUseCase(
      BaggageTrackerPnrRepository pnr, BaggageTrackerTagRepository tag) {
    BaggageTrackerPerformCleanUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerCleanUpUseCase(pnr, tag);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
