/*
 * Groups two nested holders for BookFlightViewModel: BindsModule declares binds to expose it as a
 * ViewModel, and KeyModule.provide returns a constant true flag.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class BookFlightViewModel_HiltModules {
  private BookFlightViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BookFlightViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
