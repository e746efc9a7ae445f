/*
 * Supplies BaggageTrackerMyBagsPNRUseCase from a PNR repository. get() requests a repository from
 * the stored provider on every call and hands it to the static method, which obtains the use case
 * from the BaggageTrackerModule singleton. The factory keeps only the provider, so it returns no
 * earlier use case of its own.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsPNRUseCase;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerMyBagsPNRUseCaseFactory implements Provider {
  /**
   * Final and set once in the constructor; it is never replaced.
   */
  private final Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerMyBagsPNRUseCaseFactory(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    this.pnrRepositoryProvider = pnrRepositoryProvider;
  }

  @Override
  public BaggageTrackerMyBagsPNRUseCase get() {
    return providesBaggageTrackerMyBagsPNRUseCase(pnrRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerMyBagsPNRUseCaseFactory create(
      Provider<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerMyBagsPNRUseCaseFactory(pnrRepositoryProvider);
  }

  /**
   * Static entry for callers holding a repository directly. The module's result is passed to
   * Preconditions.checkNotNullFromProvides and then returned.
   */
  public static BaggageTrackerMyBagsPNRUseCase providesBaggageTrackerMyBagsPNRUseCase(
      BaggageTrackerPnrRepository pnrRepository) {
    BaggageTrackerMyBagsPNRUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerMyBagsPNRUseCase(pnrRepository);
    // Throws NullPointerException when the module gives null, so callers never receive null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
