/*
 * Serves the KeyModule flag for CheckInViewModel as a Factory<Boolean>; get and the static provide
 * both delegate to CheckInViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package com.solvotia.airindia.ui.features.checkin.presentation.viewmodels;

import dagger.internal.Factory;

public final class CheckInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CheckInViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates INSTANCE once, when InstanceHolder is first used, so create hands back one
     * shared stateless object.
     */
    private static final CheckInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CheckInViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
