/*
 * Holds two nested classes for VoucherListViewModel: BindsModule, an abstract binding of the view
 * model to the ViewModel type, and KeyModule with its static provide method.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.common;

import androidx.lifecycle.ViewModel;

public final class VoucherListViewModel_HiltModules {
  private VoucherListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This has no body and only links VoucherListViewModel to ViewModel.
     */
    public abstract ViewModel binds(VoucherListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Takes no input and returns the constant true on every call.
     */
    public static boolean provide() {
      return true;
    }
  }
}
