/*
 * Builds VoucherSharedViewModel instances from five injected providers: an app use case, an
 * authentication use case, a PNR info use case, an Android Context and a preference store. The
 * constructor or create keeps the providers. Each get pulls one value from every provider and
 * hands them to newInstance, which passes them to the view model's constructor in the same order.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels;

import android.content.Context;

import app.usecase2.AppUseCase;
import authentication.AuthenticationUseCase;
import app.datastore.PreferenceStore;

import com.solvotia.airindia.ui.features.loyalty.features.vouchers.domain.PNRInfoUseCase;


import javax.inject.Provider;

public final class VoucherSharedViewModel_Factory implements Provider {
  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Despite its name this supplies a PNRInfoUseCase; it reaches the view model as the third
   * constructor argument.
   */
  private final Provider<PNRInfoUseCase> voucherClaimByPNRUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the PreferenceStore passed as the view model's last argument.
   */
  private final Provider<PreferenceStore> aiDataStoreProvider;

  public VoucherSharedViewModel_Factory(Provider<AppUseCase> appUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PNRInfoUseCase> voucherClaimByPNRUseCaseProvider,
      Provider<Context> contextProvider, Provider<PreferenceStore> aiDataStoreProvider) {
    this.appUseCaseProvider = appUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.voucherClaimByPNRUseCaseProvider = voucherClaimByPNRUseCaseProvider;
    this.contextProvider = contextProvider;
    this.aiDataStoreProvider = aiDataStoreProvider;
  }

  @Override
  public VoucherSharedViewModel get() {
    // Each call asks every provider again, so the returned view model is new and built from
    // current provider values.
    return newInstance(appUseCaseProvider.get(), authenticationUseCaseProvider.get(), voucherClaimByPNRUseCaseProvider.get(), contextProvider.get(), aiDataStoreProvider.get());
  }

  public static VoucherSharedViewModel_Factory create(Provider<AppUseCase> appUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<PNRInfoUseCase> voucherClaimByPNRUseCaseProvider, Provider<Context> contextProvider,
      Provider<PreferenceStore> aiDataStoreProvider) {
    return new VoucherSharedViewModel_Factory(appUseCaseProvider, authenticationUseCaseProvider, voucherClaimByPNRUseCaseProvider, contextProvider, aiDataStoreProvider);
  }

  /**
   * Static path that needs no providers, for callers that already hold all five dependencies.
   */
  public static VoucherSharedViewModel newInstance(AppUseCase appUseCase,
      AuthenticationUseCase authenticationUseCase, PNRInfoUseCase voucherClaimByPNRUseCase,
      Context context, PreferenceStore aiDataStore) {
    return new VoucherSharedViewModel(appUseCase, authenticationUseCase, voucherClaimByPNRUseCase, context, aiDataStore);
  }
}
