/*
 * Holds two module shapes for SplashViewModel. BindsModule binds it to the ViewModel type, and
 * KeyModule supplies the constant true for its key entry.
 */
package com.solvotia.airindia.ui.features.splash.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SplashViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
