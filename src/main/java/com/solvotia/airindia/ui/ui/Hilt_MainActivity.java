/*
 * Base activity that connects MainActivity to Hilt. The constructors register a context-available
 * listener that injects MainActivity's fields once, through a lazily built
 * ActivityComponentManager. onCreate links that manager's SavedStateHandleHolder to the default
 * creation extras, and onDestroy clears the holder. getDefaultViewModelProviderFactory replaces
 * the default view model factory with Hilt's activity factory. The injection callback fires during
 * the framework's onCreate, so fields are injected before MainActivity's own onCreate code runs
 * after super.onCreate.
 */
package com.solvotia.airindia.ui.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Map;
import java.util.Objects;

public abstract class Hilt_MainActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Marked volatile so the double-checked locking in activityComponentManager never hands another
   * thread a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a repeated context-available callback does not inject the activity a
   * second time.
   */
  private boolean injected = false;

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check, inside the lock, stops two threads that both saw null from creating
        // two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public GeneratedComponentManager<Object> componentManager() {
    return activityComponentManager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
    // Hilt's factory wraps the default one. View models whose key is in the component's key set
    // are built through the view model component, and all others go to the delegate.
    Objects.requireNonNull(delegate);
    return DefaultViewModelFactories.getActivityFactory(this, delegate);
  }

  private void initSavedStateHandleHolder(
      ) {
    // Only an application that is itself a GeneratedComponentManager has the components this
    // holder needs. Otherwise the holder stays null, which onDestroy checks for before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // Fill in the creation extras only while the holder has none.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call made during injection returns at
      // once.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }
}
