/*
 * Supplies BaggageTrackerMyBagsTagUseCase from a tag repository. Each get() asks the stored
 * provider for a repository and passes it to the static method, which obtains the use case from
 * the BaggageTrackerModule singleton. Only the provider is stored, so the factory hands back no
 * earlier use case of its own.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsTagUseCase;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerMyBagsTagUseCaseFactory implements Provider {
  private final Provider<BaggageTrackerTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerMyBagsTagUseCaseFactory(
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerMyBagsTagUseCase get() {
    // Each get() makes exactly one provider call; the repository is passed through and not kept.
    return providesBaggageTrackerMyBagsTagUseCase(tagRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerMyBagsTagUseCaseFactory create(
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerMyBagsTagUseCaseFactory(tagRepositoryProvider);
  }

  /**
   * Static entry for callers holding a repository directly. The module's result is passed to
   * Preconditions.checkNotNullFromProvides and then returned.
   */
  public static BaggageTrackerMyBagsTagUseCase providesBaggageTrackerMyBagsTagUseCase(
      BaggageTrackerTagRepository tagRepository) {
    BaggageTrackerMyBagsTagUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerMyBagsTagUseCase(tagRepository);
    // A null from the module ends in NullPointerException here instead of a null result.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
