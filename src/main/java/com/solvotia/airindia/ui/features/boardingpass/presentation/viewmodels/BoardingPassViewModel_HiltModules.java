/*
 * Groups two nested holders for BoardingPassViewModel: BindsModule declares binds to expose it as
 * a ViewModel, and KeyModule.provide returns a constant true flag.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class BoardingPassViewModel_HiltModules {
  private BoardingPassViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BoardingPassViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
