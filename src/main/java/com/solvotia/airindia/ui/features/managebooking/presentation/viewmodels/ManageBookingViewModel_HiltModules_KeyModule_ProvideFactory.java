/*
 * Exposes the constant from ManageBookingViewModel_HiltModules.KeyModule through a Dagger Factory,
 * using one shared instance.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels;

import dagger.internal.Factory;

public final class ManageBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide into a Boolean on each call; the value never
    // changes.
    return provide();
  }

  public static ManageBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ManageBookingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE on the first call to instance(), and class initialisation is
   * thread-safe, so create hands every caller the same object without locking.
   */
  public static final class InstanceHolder {
    private static final ManageBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageBookingViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ManageBookingViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
