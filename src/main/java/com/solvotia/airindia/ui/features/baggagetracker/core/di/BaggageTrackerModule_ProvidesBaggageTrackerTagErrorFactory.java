package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import android.content.Context;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap;

import factory.LazyProvider;

import provider.MyTripProvider;

import codec.Preconditions;

/**
 * Hands out the tag error map that BaggageTrackerModule builds from a Context. This class keeps no
 * result, so the Context provider is asked again on every get().
 */
public final class BaggageTrackerModule_ProvidesBaggageTrackerTagErrorFactory implements LazyProvider {
  private final MyTripProvider<Context> contextProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerTagErrorFactory(
      MyTripProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BaggageTrackerTagErrorMap get() {
    return providesBaggageTrackerTagError(contextProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerTagErrorFactory create(
      MyTripProvider<Context> contextProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerTagErrorFactory(contextProvider);
  }

  /**
   * The module's result passes through checkNotNullFromProvides before it is returned. Callers of
   * get() and callers of this static method get the same check.
   */
  public static BaggageTrackerTagErrorMap providesBaggageTrackerTagError(Context context) {
    BaggageTrackerTagErrorMap errorMap = BaggageTrackerModule.INSTANCE.providesBaggageTrackerTagError(context);
    Preconditions.checkNotNullFromProvides(errorMap);
    return errorMap;
  }
}
