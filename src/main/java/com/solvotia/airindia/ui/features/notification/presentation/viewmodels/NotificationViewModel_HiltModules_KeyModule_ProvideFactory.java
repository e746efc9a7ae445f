/*
 * Exposes the constant from NotificationViewModel_HiltModules.KeyModule as a Dagger Provider,
 * backed by a single shared instance.
 */
package com.solvotia.airindia.ui.features.notification.presentation.viewmodels;

import dagger.internal.Provider;

public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Wraps the primitive true from provide in a Boolean; repeated calls always yield an equal
    // value.
    return provide();
  }

  public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return NotificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first call to instance(), so INSTANCE is built lazily
   * and thread-safely.
   */
  public static final class InstanceHolder {
    private static final NotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();

    public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
