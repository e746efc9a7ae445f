/*
 * Groups two nested holders for CheckInViewModel: BindsModule declares binds to expose it as a
 * ViewModel, and KeyModule.provide returns a constant true flag.
 */
package com.solvotia.airindia.ui.features.checkin.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class CheckInViewModel_HiltModules {
  private CheckInViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CheckInViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
