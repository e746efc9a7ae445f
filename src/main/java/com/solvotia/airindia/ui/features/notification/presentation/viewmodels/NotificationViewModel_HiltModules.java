/*
 * Groups BindsModule, which declares an abstract method exposing NotificationViewModel as a
 * ViewModel, and KeyModule, whose provide method returns the constant true.
 */
package com.solvotia.airindia.ui.features.notification.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
