package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common;

import n3.T_2;

/**
 * Only groups the two nested modules. The private constructor stops anyone outside from creating
 * it.
 */
public final class VoucherListViewModel_HiltModules {
  private VoucherListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This has no body and only links VoucherListViewModel to T_2.
     */
    public abstract T_2 binds(VoucherListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
