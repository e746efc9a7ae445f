/*
 * Hilt_MainActivity.inject casts the activity component to this interface to inject MainActivity.
 */
package com.solvotia.airindia.ui.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
