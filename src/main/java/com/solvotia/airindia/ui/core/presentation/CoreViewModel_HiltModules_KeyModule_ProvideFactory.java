/*
 * Stateless factory for the boolean from CoreViewModel_HiltModules.KeyModule.provide, which is
 * always true, and get() boxes it to Boolean. create hands out one shared instance kept in
 * InstanceHolder, which the JVM initializes on its first use.
 */
package com.solvotia.airindia.ui.core.presentation;

import dagger.internal.Provider;

public final class CoreViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CoreViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CoreViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
