package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository;

import dagger.internal.Factory;

import mf.a_2;

/**
 * Each get() reads the repository from its a_2 handle at that moment, not at construction, and
 * wraps it in a new GetMinorUseCase.
 */
public final class GetMinorUseCase_Factory implements Factory<GetMinorUseCase> {
  private final a_2<GetMinorRepository> repositoryProvider;

  public GetMinorUseCase_Factory(a_2<GetMinorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMinorUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMinorUseCase_Factory create(a_2<GetMinorRepository> repositoryProvider) {
    return new GetMinorUseCase_Factory(repositoryProvider);
  }

  public static GetMinorUseCase newInstance(GetMinorRepository repository) {
    return new GetMinorUseCase(repository);
  }
}
