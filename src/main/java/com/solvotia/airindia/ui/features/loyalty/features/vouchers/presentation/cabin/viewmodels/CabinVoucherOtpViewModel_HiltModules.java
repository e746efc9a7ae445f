/*
 * Groups two nested holders for CabinVoucherOtpViewModel: an abstract bind that exposes it as a
 * ViewModel, and a key module whose provide() returns true.
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation.cabin.viewmodels;

import androidx.lifecycle.ViewModel;

public final class CabinVoucherOtpViewModel_HiltModules {
  /**
   * The private constructor keeps the outer holder from being created.
   */
  private CabinVoucherOtpViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CabinVoucherOtpViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Returns true on every call.
      return true;
    }
  }
}
