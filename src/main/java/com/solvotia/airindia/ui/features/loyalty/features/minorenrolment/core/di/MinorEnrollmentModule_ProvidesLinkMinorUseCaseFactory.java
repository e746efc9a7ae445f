/*
 * Builds a LinkMinorUseCaseProvider from a LinkMinorRepository through
 * MinorEnrollmentModule.INSTANCE. get() pulls the repository from its provider and hands it to the
 * static method, which a caller that already holds a repository can call directly.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.linkMinor.LinkMinorRepository;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.LinkMinorUseCaseProvider;


import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MinorEnrollmentModule_ProvidesLinkMinorUseCaseFactory implements Provider {
  /**
   * Stored unresolved, so the repository is requested only when get() is called, not when create()
   * builds the factory.
   */
  private final Provider<LinkMinorRepository> repositoryProvider;

  public MinorEnrollmentModule_ProvidesLinkMinorUseCaseFactory(
      Provider<LinkMinorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinkMinorUseCaseProvider get() {
    // Each call resolves the repository again.
    return providesLinkMinorUseCase(repositoryProvider.get());
  }

  public static MinorEnrollmentModule_ProvidesLinkMinorUseCaseFactory create(
      Provider<LinkMinorRepository> repositoryProvider) {
    return new MinorEnrollmentModule_ProvidesLinkMinorUseCaseFactory(repositoryProvider);
  }

  /**
   * The method name says use case, but it returns LinkMinorUseCaseProvider. The null check's result is
   * not used, so the module's own reference comes back.
   */
  public static LinkMinorUseCaseProvider providesLinkMinorUseCase(LinkMinorRepository repository) {
    LinkMinorUseCaseProvider useCaseProvider = MinorEnrollmentModule.INSTANCE.providesLinkMinorUseCase(repository);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(useCaseProvider);
    return useCaseProvider;
  }
}
