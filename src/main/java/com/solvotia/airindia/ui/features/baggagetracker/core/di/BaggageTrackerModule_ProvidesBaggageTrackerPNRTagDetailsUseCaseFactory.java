/*
 * Supplies BaggageTrackerPNRTagDetailsUseCase built from a BaggageTrackerPnrTagRepository rather
 * than a BaggageTrackerTagRepository. get() fetches one repository from the stored provider and
 * passes it to the static method, which asks the BaggageTrackerModule singleton for the use case.
 * Nothing but the provider is kept between calls.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRTagDetailsUseCase;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerPNRTagDetailsUseCaseFactory implements Provider {
  /**
   * Yields BaggageTrackerPnrTagRepository, the type the module method takes.
   */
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
   * Static entry usable without a provider. The module's result goes through Preconditions.checkNotNullFromProvides and is then
   * returned unchanged.
   */
  public static BaggageTrackerPNRTagDetailsUseCase providesBaggageTrackerPNRTagDetailsUseCase(
      BaggageTrackerPnrTagRepository tagRepository) {
    BaggageTrackerPNRTagDetailsUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerPNRTagDetailsUseCase(tagRepository);
    // Throws NullPointerException if the module returns null, so get() never yields null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
