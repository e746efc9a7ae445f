/*
 * Serves the constant from MenuViewModel_HiltModules.KeyModule as a Dagger Provider through one
 * lazily created shared instance.
 */
package com.solvotia.airindia.ui.features.menu.presentation.viewmodels;

import dagger.internal.Provider;

public final class MenuViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Each call boxes the same primitive true into a Boolean; no state is kept between calls.
    return provide();
  }

  public static MenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return MenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder only when instance() is first called, so creation is lazy and
   * thread-safe.
   */
  public static final class InstanceHolder {
    private static final MenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MenuViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
