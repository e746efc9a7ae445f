package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRTagDetailsUseCase;

import dagger.internal.Provider;

import javax.inject.Provider;

import app.codec.Y7_2;

/**
 * Despite its name, tagRepositoryProvider yields BaggageTrackerPnrTagRepository, not
 * BaggageTrackerTagRepository. Each get() asks the module again.
 */
public final class BaggageTrackerModule_ProvidesBaggageTrackerPNRTagDetailsUseCaseFactory implements Provider {
  private final Provider<BaggageTrackerPnrTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerPNRTagDetailsUseCaseFactory(
      Provider<BaggageTrackerPnrTagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerPNRTagDetailsUseCase get() {
    return providesBaggageTrackerPNRTagDetailsUseCase(tagRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerPNRTagDetailsUseCaseFactory create(
      Provider<BaggageTrackerPnrTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerPNRTagDetailsUseCaseFactory(tagRepositoryProvider);
  }

  /**
   * Static entry usable without a provider. The module's result goes through Y7_2.f and is then
   * returned unchanged.
   */
  public static BaggageTrackerPNRTagDetailsUseCase providesBaggageTrackerPNRTagDetailsUseCase(
      BaggageTrackerPnrTagRepository tagRepository) {
    BaggageTrackerPNRTagDetailsUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerPNRTagDetailsUseCase(tagRepository);
    Y7_2.f(useCase);
    return useCase;
  }
}
