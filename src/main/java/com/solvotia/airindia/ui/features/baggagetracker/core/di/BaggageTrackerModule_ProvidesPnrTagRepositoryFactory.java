/*
 * Builds the PNR tag repository from the baggage tracker database, the API service and the tag
 * error map. get() resolves the three providers and forwards them to the module's
 * providesPnrTagRepository. It needs no PNR repository or PNR error map, so it can be satisfied
 * before the PNR repository that consumes it. Each get() goes through the module again, because no
 * instance is kept here.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap;
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService;
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * The three providers are stored unread; none of them is resolved until get() runs.
 */
public final class BaggageTrackerModule_ProvidesPnrTagRepositoryFactory implements Factory {
  private final Provider<BaggageTrackerDataBase> dbProvider;

  private final Provider<BaggageTrackerApiService> apiServiceProvider;

  private final Provider<BaggageTrackerTagErrorMap> baggageTrackerTagErrorMapProvider;

  public BaggageTrackerModule_ProvidesPnrTagRepositoryFactory(
      Provider<BaggageTrackerDataBase> dbProvider,
      Provider<BaggageTrackerApiService> apiServiceProvider,
      Provider<BaggageTrackerTagErrorMap> baggageTrackerTagErrorMapProvider) {
    this.dbProvider = dbProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.baggageTrackerTagErrorMapProvider = baggageTrackerTagErrorMapProvider;
  }

  @Override
  public BaggageTrackerPnrTagRepository get() {
    // Providers are resolved left to right; if one throws, the later ones are not read and the
    // module is never called.
    return providesPnrTagRepository(dbProvider.get(), apiServiceProvider.get(), baggageTrackerTagErrorMapProvider.get());
  }

  /**
   * The three provider types are all distinct, so a wrong argument order is a compile error rather
   * than a silent mix-up.
   */
  public static BaggageTrackerModule_ProvidesPnrTagRepositoryFactory create(
      Provider<BaggageTrackerDataBase> dbProvider,
      Provider<BaggageTrackerApiService> apiServiceProvider,
      Provider<BaggageTrackerTagErrorMap> baggageTrackerTagErrorMapProvider) {
    return new BaggageTrackerModule_ProvidesPnrTagRepositoryFactory(dbProvider, apiServiceProvider, baggageTrackerTagErrorMapProvider);
  }

  /**
   * Callers holding ready-made dependencies can call this directly and skip the providers; the
   * same null check runs.
   */
  public static BaggageTrackerPnrTagRepository providesPnrTagRepository(
      BaggageTrackerDataBase db, BaggageTrackerApiService apiService,
      BaggageTrackerTagErrorMap baggageTrackerTagError) {
    BaggageTrackerPnrTagRepository pnrTagRepository = BaggageTrackerModule.INSTANCE.providesPnrTagRepository(db, apiService, baggageTrackerTagError);
    // A null repository from the module throws here instead of being injected.
    Preconditions.checkNotNullFromProvides(pnrTagRepository);
    return pnrTagRepository;
  }
}
