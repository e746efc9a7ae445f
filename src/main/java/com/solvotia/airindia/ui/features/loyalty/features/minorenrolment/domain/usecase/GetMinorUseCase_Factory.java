package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads the repository from its Provider handle at that moment, not at construction, and
 * wraps it in a new GetMinorUseCase.
 */
public final class GetMinorUseCase_Factory implements Factory<GetMinorUseCase> {
  private final Provider<GetMinorRepository> repositoryProvider;

  public GetMinorUseCase_Factory(Provider<GetMinorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMinorUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMinorUseCase_Factory create(Provider<GetMinorRepository> repositoryProvider) {
    return new GetMinorUseCase_Factory(repositoryProvider);
  }

  public static GetMinorUseCase newInstance(GetMinorRepository repository) {
    return new GetMinorUseCase(repository);
  }
}
