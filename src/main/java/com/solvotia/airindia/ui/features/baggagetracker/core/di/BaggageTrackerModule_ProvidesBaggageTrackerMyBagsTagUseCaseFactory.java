package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsTagUseCase;

import lf.e_2;

import mf.a_2;

import app.codec.Y7_2;

/**
 * Builds the my-bags tag use case from the tag repository only. Each get() fetches the repository
 * and calls the module again, with no caching.
 */
public final class BaggageTrackerModule_ProvidesBaggageTrackerMyBagsTagUseCaseFactory implements e_2 {
  private final a_2<BaggageTrackerTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerMyBagsTagUseCaseFactory(
      a_2<BaggageTrackerTagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerMyBagsTagUseCase get() {
    return providesBaggageTrackerMyBagsTagUseCase(tagRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerMyBagsTagUseCaseFactory create(
      a_2<BaggageTrackerTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerMyBagsTagUseCaseFactory(tagRepositoryProvider);
  }

  /**
   * Static entry for callers holding a repository directly. The module's result is passed to
   * Y7_2.f and then returned.
   */
  public static BaggageTrackerMyBagsTagUseCase providesBaggageTrackerMyBagsTagUseCase(
      BaggageTrackerTagRepository tagRepository) {
    BaggageTrackerMyBagsTagUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerMyBagsTagUseCase(tagRepository);
    Y7_2.f(useCase);
    return useCase;
  }
}
