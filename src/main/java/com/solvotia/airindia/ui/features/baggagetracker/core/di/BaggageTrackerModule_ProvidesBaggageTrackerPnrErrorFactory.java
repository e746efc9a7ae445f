/*
 * Supplies the PNR error map by taking a Context from its provider and passing it to the module's
 * providesBaggageTrackerPnrError. This factory keeps no instance of its own, so each get() returns
 * whatever the module produces at that moment.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import android.content.Context;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerPnrErrorFactory implements Factory {
  private final Provider<Context> contextProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerPnrErrorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is read from its provider only here, when a map is requested, not when the factory
   * is built.
   */
  @Override
  public BaggageTrackerPnrErrorMap get() {
    return providesBaggageTrackerPnrError(contextProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerPnrErrorFactory create(
      Provider<Context> contextProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerPnrErrorFactory(contextProvider);
  }

  public static BaggageTrackerPnrErrorMap providesBaggageTrackerPnrError(Context context) {
    BaggageTrackerPnrErrorMap errorMap = BaggageTrackerModule.INSTANCE.providesBaggageTrackerPnrError(context);
    // A null from the module throws at this point instead of being injected into a consumer.
    Preconditions.checkNotNullFromProvides(errorMap);
    return errorMap;
  }
}
