/*
 * Holds two nested classes for VoucherTypeViewModel: BindsModule, an abstract binding of the view
 * model to the ViewModel type, and KeyModule with its static provide method.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.vouchertype;

import androidx.lifecycle.ViewModel;

public final class VoucherTypeViewModel_HiltModules {
  private VoucherTypeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method links VoucherTypeViewModel to ViewModel and has no body.
     */
    public abstract ViewModel binds(VoucherTypeViewModel vm);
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
