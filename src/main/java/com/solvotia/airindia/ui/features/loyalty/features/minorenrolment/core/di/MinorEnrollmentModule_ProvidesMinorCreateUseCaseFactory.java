/*
 * Builds a MinorOtpUseCaseProvider by taking a MinorEnrollmentRepository and an AuthRepository
 * from their injected providers and passing both to the MinorEnrollmentModule singleton. Each
 * get() call asks both providers again and re-runs the module method. The static helper builds the
 * same result from dependencies that already exist.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor.MinorEnrollmentRepository;
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.MinorOtpUseCaseProvider;


import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.auth.data.AuthRepository;

public final class MinorEnrollmentModule_ProvidesMinorCreateUseCaseFactory implements Provider {
  private final Provider<MinorEnrollmentRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepoProvider;

  public MinorEnrollmentModule_ProvidesMinorCreateUseCaseFactory(Provider<MinorEnrollmentRepository> repositoryProvider, Provider<AuthRepository> authRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepoProvider = authRepoProvider;
  }

  /**
   * Fetches the repository first and then the auth repository, in argument order. It then goes
   * through the static helper, so both paths share the same null check.
   */
  @Override
  public MinorOtpUseCaseProvider get() {
    return providesMinorCreateUseCase(repositoryProvider.get(), authRepoProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get() runs.
   */
  public static MinorEnrollmentModule_ProvidesMinorCreateUseCaseFactory create(Provider<MinorEnrollmentRepository> repositoryProvider, Provider<AuthRepository> authRepoProvider) {
    return new MinorEnrollmentModule_ProvidesMinorCreateUseCaseFactory(repositoryProvider, authRepoProvider);
  }

  public static MinorOtpUseCaseProvider providesMinorCreateUseCase(MinorEnrollmentRepository repository, AuthRepository authRepo) {
    MinorOtpUseCaseProvider provider = MinorEnrollmentModule.INSTANCE.providesMinorCreateUseCase(repository, authRepo);
    // rejects a null result from the module
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
