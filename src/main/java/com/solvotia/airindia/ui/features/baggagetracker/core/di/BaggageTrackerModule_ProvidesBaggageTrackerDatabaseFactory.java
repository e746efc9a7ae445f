/*
 * Supplies BaggageTrackerDataBase, which combines a tag DB and a PNR DB. The order is tag first,
 * then PNR, in the constructor, create, get() and the static method. The static method delegates
 * to the BaggageTrackerModule singleton and keeps nothing between calls.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerPnrDB;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerTagDB;

import dagger.internal.Provider;


import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesBaggageTrackerDatabaseFactory implements Provider {
  private final Provider<BaggageTrackerTagDB> tagDBProvider;

  private final Provider<BaggageTrackerPnrDB> pnrDBProvider;

  public BaggageTrackerModule_ProvidesBaggageTrackerDatabaseFactory(
      Provider<BaggageTrackerTagDB> tagDBProvider,
      Provider<BaggageTrackerPnrDB> pnrDBProvider) {
    this.tagDBProvider = tagDBProvider;
    this.pnrDBProvider = pnrDBProvider;
  }

  @Override
  public BaggageTrackerDataBase get() {
    // Arguments evaluate left to right, so the tag DB provider is asked before the PNR DB
    // provider.
    return providesBaggageTrackerDatabase(tagDBProvider.get(), pnrDBProvider.get());
  }

  public static BaggageTrackerModule_ProvidesBaggageTrackerDatabaseFactory create(
      Provider<BaggageTrackerTagDB> tagDBProvider,
      Provider<BaggageTrackerPnrDB> pnrDBProvider) {
    return new BaggageTrackerModule_ProvidesBaggageTrackerDatabaseFactory(tagDBProvider, pnrDBProvider);
  }

  /**
   * Both DB objects come from separate providers on each get(). The combined database is passed to
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static BaggageTrackerDataBase providesBaggageTrackerDatabase(BaggageTrackerTagDB tagDB,
      BaggageTrackerPnrDB pnrDB) {
    // The two parameters have distinct types, so a call with them swapped does not compile.
    BaggageTrackerDataBase dataBase = BaggageTrackerModule.INSTANCE.providesBaggageTrackerDatabase(tagDB, pnrDB);
    Preconditions.checkNotNullFromProvides(dataBase);
    return dataBase;
  }
}
