package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerBoundDetailsUseCase;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

/**
 * Each get() pulls a repository from pnrRepositoryProvider and asks BaggageTrackerModule.INSTANCE
 * for a new use case. No instance is kept in this factory.
 */
public final class BaggageTrackerModule_ProvidesBaggageTrackerBoundDetailsUseCaseFactory implements e_2 {
  private final a_2<BaggageTrackerPnrRepository> pnrRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerBoundDetailsUseCaseFactory(
      a_2<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    this.pnrRepositoryProvider = pnrRepositoryProvider;
  }

  @Override
  public BaggageTrackerBoundDetailsUseCase get() {
    return providesBaggageTrackerBoundDetailsUseCase(pnrRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerBoundDetailsUseCaseFactory create(
      a_2<BaggageTrackerPnrRepository> pnrRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerBoundDetailsUseCaseFactory(pnrRepositoryProvider);
  }

  /**
   * Static entry usable without a provider. The module's result is handed to Y7_2.f and then
   * returned unchanged.
   */
  public static BaggageTrackerBoundDetailsUseCase providesBaggageTrackerBoundDetailsUseCase(
      BaggageTrackerPnrRepository pnrRepository) {
    BaggageTrackerBoundDetailsUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerBoundDetailsUseCase(pnrRepository);
    Y7_2.f(useCase);
    return useCase;
  }
}
