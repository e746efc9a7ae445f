/*
 * Exposes BaseViewModel_HiltModules.KeyModule's constant true as a Dagger Factory. Both get and
 * provide simply delegate to it.
 */
package com.solvotia.airindia.ui.ui;

import dagger.internal.Factory;

public final class BaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaseViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * A single instance is built lazily on first access and returned by every create call.
     */
    private static final BaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
