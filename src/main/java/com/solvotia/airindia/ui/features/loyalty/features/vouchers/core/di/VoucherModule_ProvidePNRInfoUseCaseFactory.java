/*
 * Produces a PNRInfoUseCase by handing a PNRInfoRepository from its provider to
 * VoucherModule.INSTANCE.providePNRInfoUseCase. Which repository instance arrives depends entirely
 * on the provider passed to create() or the constructor.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.PNRInfoRepository;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.PNRInfoUseCase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherModule_ProvidePNRInfoUseCaseFactory implements Factory<PNRInfoUseCase> {
  private final Provider<PNRInfoRepository> pnrInfoRepositoryProvider;

  public VoucherModule_ProvidePNRInfoUseCaseFactory(
      Provider<PNRInfoRepository> pnrInfoRepositoryProvider) {
    this.pnrInfoRepositoryProvider = pnrInfoRepositoryProvider;
  }

  @Override
  public PNRInfoUseCase get() {
    // The repository is resolved first, then the module is called, then the null check runs inside
    // providePNRInfoUseCase.
    return providePNRInfoUseCase(pnrInfoRepositoryProvider.get());
  }

  public static VoucherModule_ProvidePNRInfoUseCaseFactory create(
      Provider<PNRInfoRepository> pnrInfoRepositoryProvider) {
    return new VoucherModule_ProvidePNRInfoUseCaseFactory(pnrInfoRepositoryProvider);
  }

  public static PNRInfoUseCase providePNRInfoUseCase(PNRInfoRepository pnrInfoRepository) {
    PNRInfoUseCase useCase = VoucherModule.INSTANCE.providePNRInfoUseCase(pnrInfoRepository);
    // Rejects a null use case from the module.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
