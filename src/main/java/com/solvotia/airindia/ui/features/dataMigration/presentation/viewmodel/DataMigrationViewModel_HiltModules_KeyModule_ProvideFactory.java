/*
 * Serves the KeyModule flag for DataMigrationViewModel as a Provider<Boolean>; get and the static
 * provide both delegate to DataMigrationViewModel_HiltModules.KeyModule.provide, which returns
 * true.
 */
package com.solvotia.airindia.ui.features.dataMigration.presentation.viewmodel;

import dagger.internal.Provider;

public final class DataMigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DataMigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return DataMigrationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates INSTANCE once, when InstanceHolder is first used, so create always returns
     * the same stateless object.
     */
    private static final DataMigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataMigrationViewModel_HiltModules_KeyModule_ProvideFactory();

    public static DataMigrationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
