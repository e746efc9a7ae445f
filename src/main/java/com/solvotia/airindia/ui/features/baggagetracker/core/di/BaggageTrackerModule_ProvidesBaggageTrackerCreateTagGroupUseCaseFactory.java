package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerCreateTagGroupUseCase;

import dagger.internal.Provider;

import javax.inject.Provider;

import app.codec.Y7_2;

/**
 * Produces the create-tag-group use case from the tag repository alone. Nothing is cached, so each
 * get() yields whatever the module returns for that call.
 */
public final class BaggageTrackerModule_ProvidesBaggageTrackerCreateTagGroupUseCaseFactory implements Provider {
  private final Provider<BaggageTrackerTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerCreateTagGroupUseCaseFactory(
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerCreateTagGroupUseCase get() {
    return providesBaggageTrackerCreateTagGroupUseCase(tagRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerCreateTagGroupUseCaseFactory create(
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerCreateTagGroupUseCaseFactory(tagRepositoryProvider);
  }

  /**
   * Callable without a provider. The module's result is passed to Y7_2.f and then returned
   * unchanged.
   */
  public static BaggageTrackerCreateTagGroupUseCase providesBaggageTrackerCreateTagGroupUseCase(
      BaggageTrackerTagRepository tagRepository) {
    BaggageTrackerCreateTagGroupUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerCreateTagGroupUseCase(tagRepository);
    Y7_2.f(useCase);
    return useCase;
  }
}
