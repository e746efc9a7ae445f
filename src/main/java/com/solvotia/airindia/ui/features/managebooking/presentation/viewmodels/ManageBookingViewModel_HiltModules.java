/*
 * Groups two nested holders for ManageBookingViewModel: BindsModule declares an abstract method
 * that exposes the view model as a ViewModel, and KeyModule supplies a constant true.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class ManageBookingViewModel_HiltModules {
  private ManageBookingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ManageBookingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
