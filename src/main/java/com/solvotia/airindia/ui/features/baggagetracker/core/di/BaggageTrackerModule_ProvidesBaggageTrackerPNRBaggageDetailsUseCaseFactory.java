package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

/**
 * Builds the PNR baggage details use case from the PNR repository. Each get() fetches the
 * repository and asks BaggageTrackerModule.INSTANCE again, and nothing is cached.
 */
public final class BaggageTrackerModule_ProvidesBaggageTrackerPNRBaggageDetailsUseCaseFactory implements e_2 {
  private final a_2<BaggageTrackerPnrRepository> pnrRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerPNRBaggageDetailsUseCaseFactory(
      a_2<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    this.pnrRepositoryProvider = pnrRepositoryProvider;
  }

  @Override
  public BaggageTrackerPNRBaggageDetailsUseCase get() {
    return providesBaggageTrackerPNRBaggageDetailsUseCase(pnrRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerPNRBaggageDetailsUseCaseFactory create(
      a_2<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerPNRBaggageDetailsUseCaseFactory(pnrRepositoryProvider);
  }

  /**
   * Static entry usable without a provider. The module's result goes through Y7_2.f and is then
   * returned unchanged.
   */
  public static BaggageTrackerPNRBaggageDetailsUseCase providesBaggageTrackerPNRBaggageDetailsUseCase(
      BaggageTrackerPnrRepository pnrRepository) {
    BaggageTrackerPNRBaggageDetailsUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerPNRBaggageDetailsUseCase(pnrRepository);
    Y7_2.f(useCase);
    return useCase;
  }
}
