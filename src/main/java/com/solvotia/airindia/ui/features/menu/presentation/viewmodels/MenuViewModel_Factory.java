/*
 * Produces MenuViewModel through Dagger's Provider; the view model takes no arguments, so get just
 * calls newInstance, and create returns one shared factory.
 */
package com.solvotia.airindia.ui.features.menu.presentation.viewmodels;

import dagger.internal.Provider;

public final class MenuViewModel_Factory implements Provider {
  @Override
  public MenuViewModel get() {
    return newInstance();
  }

  public static MenuViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static MenuViewModel newInstance() {
    return new MenuViewModel();
  }

  /**
   * INSTANCE is created when instance() first runs, and class initialisation makes that
   * thread-safe without locks.
   */
  public static final class InstanceHolder {
    private static final MenuViewModel_Factory INSTANCE = new MenuViewModel_Factory();

    public static MenuViewModel_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
