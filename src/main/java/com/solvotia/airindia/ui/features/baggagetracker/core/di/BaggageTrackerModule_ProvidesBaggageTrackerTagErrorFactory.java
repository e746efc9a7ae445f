/*
 * Supplies the tag error map by taking a Context from its provider and passing it to the module's
 * providesBaggageTrackerTagError. This factory keeps no instance of its own, so each get() returns
 * whatever the module produces at that moment.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import android.content.Context;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerTagErrorFactory implements Factory {
  private final Provider<Context> contextProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerTagErrorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is read from its provider only here, when a map is requested, not when the factory
   * is built.
   */
  @Override
  public BaggageTrackerTagErrorMap get() {
    return providesBaggageTrackerTagError(contextProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerTagErrorFactory create(
      Provider<Context> contextProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerTagErrorFactory(contextProvider);
  }

  public static BaggageTrackerTagErrorMap providesBaggageTrackerTagError(Context context) {
    BaggageTrackerTagErrorMap errorMap = BaggageTrackerModule.INSTANCE.providesBaggageTrackerTagError(context);
    // A null from the module throws at this point instead of being injected into a consumer.
    Preconditions.checkNotNullFromProvides(errorMap);
    return errorMap;
  }
}
