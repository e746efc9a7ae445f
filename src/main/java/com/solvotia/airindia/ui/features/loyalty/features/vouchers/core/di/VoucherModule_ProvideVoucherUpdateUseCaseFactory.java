/*
 * Produces a VoucherUpdateUseCase from a VoucherListRepository via
 * VoucherModule.INSTANCE.provideVoucherUpdateUseCase. It takes the same repository type as the
 * VoucherListUseCase factory, and whether both use cases share one repository depends on the
 * providers they are given.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.VoucherListRepository;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherUpdateUseCase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherModule_ProvideVoucherUpdateUseCaseFactory implements Factory<VoucherUpdateUseCase> {
  private final Provider<VoucherListRepository> voucherListRepositoryProvider;

  public VoucherModule_ProvideVoucherUpdateUseCaseFactory(
      Provider<VoucherListRepository> voucherListRepositoryProvider) {
    this.voucherListRepositoryProvider = voucherListRepositoryProvider;
  }

  @Override
  public VoucherUpdateUseCase get() {
    // Resolves the repository provider on each call, then delegates to the static method.
    return provideVoucherUpdateUseCase(voucherListRepositoryProvider.get());
  }

  public static VoucherModule_ProvideVoucherUpdateUseCaseFactory create(
      Provider<VoucherListRepository> voucherListRepositoryProvider) {
    return new VoucherModule_ProvideVoucherUpdateUseCaseFactory(voucherListRepositoryProvider);
  }

  public static VoucherUpdateUseCase provideVoucherUpdateUseCase(VoucherListRepository voucherListRepository) {
    VoucherUpdateUseCase useCase = VoucherModule.INSTANCE.provideVoucherUpdateUseCase(voucherListRepository);
    // A null use case from the module throws here.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
