/*
 * Supplies BaggageTrackerTagGroupTagDetailsUseCase by handing the tag repository from its provider
 * to the module method of the same name. The provider is read only inside get(), so obtaining a
 * repository is put off until a use case is actually requested. No result is kept here, and every
 * call asks the module again.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupTagDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerTagGroupTagDetailsUseCaseFactory implements Factory {
  private final Provider<BaggageTrackerTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerTagGroupTagDetailsUseCaseFactory(
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerTagGroupTagDetailsUseCase get() {
    return providesBaggageTrackerTagGroupTagDetailsUseCase(tagRepositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor; it wraps the same provider and adds no behaviour.
   */
  public static BaggageTrackerModule_ProvidesBaggageTrackerTagGroupTagDetailsUseCaseFactory create(
      Provider<BaggageTrackerTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerTagGroupTagDetailsUseCaseFactory(tagRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly and skip the provider, but the
   * non-null check still applies.
   */
  public static BaggageTrackerTagGroupTagDetailsUseCase providesBaggageTrackerTagGroupTagDetailsUseCase(
      BaggageTrackerTagRepository tagRepository) {
    BaggageTrackerTagGroupTagDetailsUseCase useCase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerTagGroupTagDetailsUseCase(tagRepository);
    // A null use case from the module throws here rather than reaching the code that depends on
    // it.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
