/*
 * Holds two module shapes for BaseViewModel. BindsModule binds it to the ViewModel type, and
 * KeyModule provides the constant true for its key entry.
 */
package com.solvotia.airindia.ui.ui;

import androidx.lifecycle.ViewModel;

public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BaseViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
