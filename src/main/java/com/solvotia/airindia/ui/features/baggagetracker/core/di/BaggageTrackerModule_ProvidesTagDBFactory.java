/*
 * Yields the BaggageTrackerTagDB holder by passing the AIDataBase from its provider to the
 * module's providesTagDB. The database is fetched on each get(), and the module's result is
 * returned unchanged once it passes a non-null check.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerTagDB;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesTagDBFactory implements Factory {
  private final Provider<AIDataBase> aiDataBaseProvider;

  public BaggageTrackerModule_ProvidesTagDBFactory(
      Provider<AIDataBase> aiDataBaseProvider) {
    this.aiDataBaseProvider = aiDataBaseProvider;
  }

  @Override
  public BaggageTrackerTagDB get() {
    return providesTagDB(aiDataBaseProvider.get());
  }

  public static BaggageTrackerModule_ProvidesTagDBFactory create(
      Provider<AIDataBase> aiDataBaseProvider) {
    return new BaggageTrackerModule_ProvidesTagDBFactory(aiDataBaseProvider);
  }

  public static BaggageTrackerTagDB providesTagDB(AIDataBase aiDataBase) {
    BaggageTrackerTagDB tagDB = BaggageTrackerModule.INSTANCE.providesTagDB(aiDataBase);
    // If the module returns null, an exception is thrown here, so consumers never receive a
    // missing tag database holder.
    Preconditions.checkNotNullFromProvides(tagDB);
    return tagDB;
  }
}
