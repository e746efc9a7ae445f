package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype;

import n3.T_2;

/**
 * Only groups the nested modules. The private constructor blocks outside instantiation.
 */
public final class VoucherTypeViewModel_HiltModules {
  private VoucherTypeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method links VoucherTypeViewModel to T_2 and has no body.
     */
    public abstract T_2 binds(VoucherTypeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
