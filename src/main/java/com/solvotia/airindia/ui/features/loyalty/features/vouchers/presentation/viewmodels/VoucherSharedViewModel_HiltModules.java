/*
 * Holds two nested classes for VoucherSharedViewModel: BindsModule, an abstract binding of the
 * view model to the ViewModel type, and KeyModule with its static provide method.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class VoucherSharedViewModel_HiltModules {
  private VoucherSharedViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method links VoucherSharedViewModel to ViewModel and has no implementation.
     */
    public abstract ViewModel binds(VoucherSharedViewModel vm);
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
