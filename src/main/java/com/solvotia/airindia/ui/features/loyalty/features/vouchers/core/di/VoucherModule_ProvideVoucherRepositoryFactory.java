/*
 * Builds the VoucherListRepository from two inputs, a VoucherAPIService and a PreferenceStore,
 * each drawn from its own provider and passed to VoucherModule.INSTANCE.provideVoucherRepository.
 * The static method is the single route to the module, so get() and direct callers get the same
 * null check.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.di;

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.remote.VoucherAPIService;
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.data.repository.VoucherListRepository;

import dagger.internal.Preconditions;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherModule_ProvideVoucherRepositoryFactory implements Factory<VoucherListRepository> {
  private final Provider<VoucherAPIService> voucherAPIServiceProvider;

  /**
   * Supplies the PreferenceStore that is passed as the second argument to the module.
   */
  private final Provider<PreferenceStore> aiDataStoreProvider;

  public VoucherModule_ProvideVoucherRepositoryFactory(
      Provider<VoucherAPIService> voucherAPIServiceProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    this.voucherAPIServiceProvider = voucherAPIServiceProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
  }

  @Override
  public VoucherListRepository get() {
    // Argument order must match provideVoucherRepository: API service first, store second. Both
    // providers are resolved on every get(), the service before the store.
    return provideVoucherRepository(voucherAPIServiceProvider.get(), aiDataStoreProvider.get());
  }

  public static VoucherModule_ProvideVoucherRepositoryFactory create(
      Provider<VoucherAPIService> voucherAPIServiceProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    return new VoucherModule_ProvideVoucherRepositoryFactory(voucherAPIServiceProvider, aiDataStoreProvider);
  }

  public static VoucherListRepository provideVoucherRepository(VoucherAPIService voucherAPIService,
      PreferenceStore aiDataStore) {
    VoucherListRepository repository = VoucherModule.INSTANCE.provideVoucherRepository(voucherAPIService, aiDataStore);
    // Stops a null repository from the module with an exception before it is returned.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
