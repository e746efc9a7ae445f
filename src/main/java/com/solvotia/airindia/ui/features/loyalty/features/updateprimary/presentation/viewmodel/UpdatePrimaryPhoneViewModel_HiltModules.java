/*
 * Pairs two nested classes for UpdatePrimaryPhoneViewModel. The abstract BindsModule declares
 * binds(), which types the view model as androidx ViewModel, and KeyModule.provide() always
 * returns true. Every constructor here is private.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class UpdatePrimaryPhoneViewModel_HiltModules {
  private UpdatePrimaryPhoneViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpdatePrimaryPhoneViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
