/*
 * Supplies the Boolean from KeyModule.provide(), which is always true, through one shared factory
 * instance. create() hands out the instance held in InstanceHolder rather than building a new one.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels;

import dagger.internal.Factory;

public final class CabinVoucherOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static CabinVoucherOtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CabinVoucherOtpViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder once, on first access, so every create() call returns
     * this same object.
     */
    private static final CabinVoucherOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CabinVoucherOtpViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CabinVoucherOtpViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
