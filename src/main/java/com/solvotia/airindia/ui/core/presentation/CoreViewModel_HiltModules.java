/*
 * Non-instantiable holder: KeyModule.provide always returns true, and BindsModule declares an
 * abstract binds that takes a CoreViewModel and returns it typed as ViewModel.
 */
package com.solvotia.airindia.ui.core.presentation;

import androidx.lifecycle.ViewModel;

public final class CoreViewModel_HiltModules {
  private CoreViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CoreViewModel vm);
  }
}
