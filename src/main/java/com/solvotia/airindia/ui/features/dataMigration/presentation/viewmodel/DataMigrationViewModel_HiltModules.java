/*
 * Groups two nested holders for DataMigrationViewModel: BindsModule declares binds to expose it as
 * a ViewModel, and KeyModule.provide returns a constant true flag.
 */
package com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class DataMigrationViewModel_HiltModules {
  private DataMigrationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DataMigrationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
