/*
 * Builds a PNRInfoUseCase by calling its constructor directly with a repository from the provider,
 * not through a module method. Unlike the module-based factories, it runs no null check.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain;

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.PNRInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PNRInfoUseCase_Factory implements Factory<PNRInfoUseCase> {
  private final Provider<PNRInfoRepository> pnrInfoRepositoryProvider;

  public PNRInfoUseCase_Factory(Provider<PNRInfoRepository> pnrInfoRepositoryProvider) {
    this.pnrInfoRepositoryProvider = pnrInfoRepositoryProvider;
  }

  @Override
  public PNRInfoUseCase get() {
    // A new use case is constructed on every get().
    return newInstance(pnrInfoRepositoryProvider.get());
  }

  public static PNRInfoUseCase_Factory create(
      Provider<PNRInfoRepository> pnrInfoRepositoryProvider) {
    return new PNRInfoUseCase_Factory(pnrInfoRepositoryProvider);
  }

  public static PNRInfoUseCase newInstance(PNRInfoRepository pnrInfoRepository) {
    // A constructor cannot return null, so no null check is needed on the result.
    return new PNRInfoUseCase(pnrInfoRepository);
  }
}
