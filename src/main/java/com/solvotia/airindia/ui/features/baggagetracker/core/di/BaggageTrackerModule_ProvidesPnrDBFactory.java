/*
 * Yields the BaggageTrackerPnrDB holder by passing the AIDataBase from its provider to the
 * module's providesPnrDB. The database is fetched on each get(), and the module's result is
 * returned unchanged once it passes a non-null check.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerPnrDB;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesPnrDBFactory implements Factory {
  private final Provider<AIDataBase> aiDataBaseProvider;

  public BaggageTrackerModule_ProvidesPnrDBFactory(
      Provider<AIDataBase> aiDataBaseProvider) {
    this.aiDataBaseProvider = aiDataBaseProvider;
  }

  @Override
  public BaggageTrackerPnrDB get() {
    return providesPnrDB(aiDataBaseProvider.get());
  }

  public static BaggageTrackerModule_ProvidesPnrDBFactory create(
      Provider<AIDataBase> aiDataBaseProvider) {
    return new BaggageTrackerModule_ProvidesPnrDBFactory(aiDataBaseProvider);
  }

  public static BaggageTrackerPnrDB providesPnrDB(AIDataBase aiDataBase) {
    BaggageTrackerPnrDB pnrDB = BaggageTrackerModule.INSTANCE.providesPnrDB(aiDataBase);
    // If the module returns null, an exception is thrown here, so consumers never receive a
    // missing PNR database holder.
    Preconditions.checkNotNullFromProvides(pnrDB);
    return pnrDB;
  }
}
