/*
 * Produces a VoucherListUseCase by taking a VoucherListRepository from its provider and passing it
 * to VoucherModule.INSTANCE.provideVoucherListUseCase. Callers already holding a repository can
 * skip the provider and call the static method, which applies the same null check.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.VoucherListRepository;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.VoucherListUseCase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherModule_ProvideVoucherListUseCaseFactory implements Factory<VoucherListUseCase> {
  /**
   * Stores the provider rather than a repository, so no repository is obtained until get() runs.
   */
  private final Provider<VoucherListRepository> voucherListRepositoryProvider;

  public VoucherModule_ProvideVoucherListUseCaseFactory(
      Provider<VoucherListRepository> voucherListRepositoryProvider) {
    this.voucherListRepositoryProvider = voucherListRepositoryProvider;
  }

  @Override
  public VoucherListUseCase get() {
    // Every get() resolves the provider again and asks the module for a new use case.
    return provideVoucherListUseCase(voucherListRepositoryProvider.get());
  }

  public static VoucherModule_ProvideVoucherListUseCaseFactory create(
      Provider<VoucherListRepository> voucherListRepositoryProvider) {
    return new VoucherModule_ProvideVoucherListUseCaseFactory(voucherListRepositoryProvider);
  }

  public static VoucherListUseCase provideVoucherListUseCase(VoucherListRepository voucherListRepository) {
    VoucherListUseCase useCase = VoucherModule.INSTANCE.provideVoucherListUseCase(voucherListRepository);
    // A null from the module fails here with an exception.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
