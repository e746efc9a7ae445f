/*
 * Supplies BaggageTrackerDeleteDataUseCase, which depends on both the PNR repository and the tag
 * repository. get() fetches one of each from the stored providers and passes them to the static
 * method. That method asks the BaggageTrackerModule singleton for the use case and null-checks it.
 * The factory holds only its two providers, so each get() builds from newly requested
 * repositories.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerDeleteDataUseCaseFactory implements Provider {
  private final Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider;

  private final Provider<BaggageTrackerTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerDeleteDataUseCaseFactory(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider,
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    this.pnrRepositoryProvider = pnrRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerDeleteDataUseCase get() {
    // The PNR provider is called before the tag provider because Java evaluates arguments left to
    // right. If the PNR provider throws, the tag provider is not called.
    return providesBaggageTrackerDeleteDataUseCase(pnrRepositoryProvider.get(), tagRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerDeleteDataUseCaseFactory create(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider,
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerDeleteDataUseCaseFactory(pnrRepositoryProvider, tagRepositoryProvider);
  }

  /**
   * Parameter order is PNR then tag, as in the module method. The use case goes through Preconditions.checkNotNullFromProvides and
   * is then returned as is.
   */
  public static BaggageTrackerDeleteDataUseCase providesBaggageTrackerDeleteDataUseCase(
      BaggageTrackerPnrRepository pnr, BaggageTrackerTagRepository tag) {
    BaggageTrackerDeleteDataUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerDeleteDataUseCase(pnr, tag);
    // A null from the module throws NullPointerException here, so get() never returns null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
