/*
 * Holds two module shapes for SettingsViewModel. BindsModule binds it to the ViewModel type, and
 * KeyModule supplies the constant true for its key entry.
 */
package com.solvotia.airindia.ui.features.settings.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
