/*
 * Groups BindsModule, which declares an abstract method exposing MenuViewModel as a ViewModel, and
 * KeyModule, whose provide method always returns true.
 */
package com.solvotia.airindia.ui.features.menu.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class MenuViewModel_HiltModules {
  private MenuViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MenuViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
