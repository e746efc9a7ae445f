/*
 * Exposes VoucherTypeViewModel_HiltModules.KeyModule.provide as a provider. get boxes the true
 * returned by the static provide into a Boolean, and create hands out one shared instance held in
 * InstanceHolder.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype;

import dagger.internal.Provider;

public final class VoucherTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoucherTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return VoucherTypeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first used; the factory has no fields, so every caller
     * of create gets this same object.
     */
    private static final VoucherTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoucherTypeViewModel_HiltModules_KeyModule_ProvideFactory();

    public static VoucherTypeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
