/*
 * Wraps MinorEnrollmentModule.INSTANCE.providesGetMinorUseCase as a Provider of
 * GetMinorUseCaseProvider, fed by a GetMinorRepository provider. The repository is resolved only
 * when get() runs, and the module's result is null-checked before it is returned.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCaseProvider;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MinorEnrollmentModule_ProvidesGetMinorUseCaseFactory implements Provider {
  /**
   * Unlike the repository factories, this one depends only on the repository and needs no Context.
   */
  private final Provider<GetMinorRepository> repositoryProvider;

  public MinorEnrollmentModule_ProvidesGetMinorUseCaseFactory(
      Provider<GetMinorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMinorUseCaseProvider get() {
    return providesGetMinorUseCase(repositoryProvider.get());
  }

  public static MinorEnrollmentModule_ProvidesGetMinorUseCaseFactory create(
      Provider<GetMinorRepository> repositoryProvider) {
    return new MinorEnrollmentModule_ProvidesGetMinorUseCaseFactory(repositoryProvider);
  }

  public static GetMinorUseCaseProvider providesGetMinorUseCase(GetMinorRepository repository) {
    GetMinorUseCaseProvider useCaseProvider = MinorEnrollmentModule.INSTANCE.providesGetMinorUseCase(repository);
    // Throws NullPointerException on a null module result. The check's own return value is
    // discarded, and the local variable is returned.
    Preconditions.checkNotNullFromProvides(useCaseProvider);
    return useCaseProvider;
  }
}
