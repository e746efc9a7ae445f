package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels;

import n3.T_2;

/**
 * Only groups the two nested modules and cannot be instantiated from outside.
 */
public final class VoucherSharedViewModel_HiltModules {
  private VoucherSharedViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method links VoucherSharedViewModel to T_2 and has no implementation.
     */
    public abstract T_2 binds(VoucherSharedViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
