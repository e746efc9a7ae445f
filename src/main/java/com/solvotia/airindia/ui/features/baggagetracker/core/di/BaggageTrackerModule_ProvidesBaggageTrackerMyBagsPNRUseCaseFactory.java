package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsPNRUseCase;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

/**
 * Builds the my-bags PNR use case from the PNR repository only. Each get() fetches the repository
 * and calls the module again, with no instance kept here.
 */
public final class BaggageTrackerModule_ProvidesBaggageTrackerMyBagsPNRUseCaseFactory implements e_2 {
  private final a_2<BaggageTrackerPnrRepository> pnrRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerMyBagsPNRUseCaseFactory(
      a_2<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    this.pnrRepositoryProvider = pnrRepositoryProvider;
  }

  @Override
  public BaggageTrackerMyBagsPNRUseCase get() {
    return providesBaggageTrackerMyBagsPNRUseCase(pnrRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerMyBagsPNRUseCaseFactory create(
      a_2<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerMyBagsPNRUseCaseFactory(pnrRepositoryProvider);
  }

  /**
   * Static entry for callers holding a repository directly. The module's result is passed to
   * Y7_2.f and then returned.
   */
  public static BaggageTrackerMyBagsPNRUseCase providesBaggageTrackerMyBagsPNRUseCase(
      BaggageTrackerPnrRepository pnrRepository) {
    BaggageTrackerMyBagsPNRUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerMyBagsPNRUseCase(pnrRepository);
    Y7_2.f(useCase);
    return useCase;
  }
}
