/*
 * Produces a MinorEnrollmentOtpUseCase from a MinorEnrollmentRepository and an AuthRepository,
 * reading both from their Provider handles when get() runs rather than when the factory is built.
 * get() and direct callers of newInstance() end in the same constructor call, and nothing is
 * cached between calls.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase;

import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.addminor.MinorEnrollmentRepository;

import app.auth.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinorEnrollmentOtpUseCase_Factory implements Factory<MinorEnrollmentOtpUseCase> {
  private final Provider<MinorEnrollmentRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MinorEnrollmentOtpUseCase_Factory(Provider<MinorEnrollmentRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MinorEnrollmentOtpUseCase get() {
    // Argument order matters: the enrollment repository comes first and the auth repository
    // second, matching newInstance and the constructor.
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MinorEnrollmentOtpUseCase_Factory create(
      Provider<MinorEnrollmentRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MinorEnrollmentOtpUseCase_Factory(repositoryProvider, authRepositoryProvider);
  }

  public static MinorEnrollmentOtpUseCase newInstance(MinorEnrollmentRepository repository,
      AuthRepository authRepository) {
    return new MinorEnrollmentOtpUseCase(repository, authRepository);
  }
}
