/*
 * Builds a PNRInfoRepository by passing a VoucherAPIService, taken from the injected provider, to
 * VoucherModule.INSTANCE. Both get() and the static providePNRInfoRepository end in the same
 * module call and null check.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.remote.VoucherAPIService;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.PNRInfoRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherModule_ProvidePNRInfoRepositoryFactory implements Factory<PNRInfoRepository> {
  private final Provider<VoucherAPIService> voucherAPIServiceProvider;

  public VoucherModule_ProvidePNRInfoRepositoryFactory(
      Provider<VoucherAPIService> voucherAPIServiceProvider) {
    this.voucherAPIServiceProvider = voucherAPIServiceProvider;
  }

  @Override
  public PNRInfoRepository get() {
    // Each call pulls a value from the provider and asks the module again, so any reuse of
    // instances depends on the provider given to create(), not on this class.
    return providePNRInfoRepository(voucherAPIServiceProvider.get());
  }

  public static VoucherModule_ProvidePNRInfoRepositoryFactory create(
      Provider<VoucherAPIService> voucherAPIServiceProvider) {
    return new VoucherModule_ProvidePNRInfoRepositoryFactory(voucherAPIServiceProvider);
  }

  public static PNRInfoRepository providePNRInfoRepository(VoucherAPIService voucherAPIService) {
    PNRInfoRepository repository = VoucherModule.INSTANCE.providePNRInfoRepository(voucherAPIService);
    // A null from the module throws here instead of reaching the code that asked for the
    // repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
