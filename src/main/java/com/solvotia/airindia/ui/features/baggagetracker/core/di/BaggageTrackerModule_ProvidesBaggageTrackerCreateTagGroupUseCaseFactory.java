/*
 * Supplies BaggageTrackerCreateTagGroupUseCase from a tag repository. get() draws one repository
 * from the stored provider and passes it to the static method, which asks the BaggageTrackerModule
 * singleton for the use case. The factory stores nothing but the provider, so it keeps no earlier
 * result of its own.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerCreateTagGroupUseCase;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerCreateTagGroupUseCaseFactory implements Provider {
  private final Provider<BaggageTrackerTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerCreateTagGroupUseCaseFactory(
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerCreateTagGroupUseCase get() {
    // Each get() makes one provider call, and the repository is not held after the use case is
    // built.
    return providesBaggageTrackerCreateTagGroupUseCase(tagRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerCreateTagGroupUseCaseFactory create(
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerCreateTagGroupUseCaseFactory(tagRepositoryProvider);
  }

  /**
   * Callable without a provider. The module's result is passed to Preconditions.checkNotNullFromProvides and then returned
   * unchanged.
   */
  public static BaggageTrackerCreateTagGroupUseCase providesBaggageTrackerCreateTagGroupUseCase(
      BaggageTrackerTagRepository tagRepository) {
    BaggageTrackerCreateTagGroupUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerCreateTagGroupUseCase(tagRepository);
    // When the module returns null, this throws NullPointerException, so get() never returns null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
