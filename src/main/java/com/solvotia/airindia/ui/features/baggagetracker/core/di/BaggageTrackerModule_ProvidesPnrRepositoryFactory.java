/*
 * Builds the PNR repository from four inputs: the baggage tracker database, the API service, the
 * PNR error map and the PNR tag repository. get() resolves each provider and forwards the values
 * to the module's providesPnrRepository, which does the construction. A tag repository is
 * therefore obtained before the module is asked for the PNR repository. The factory stores only
 * providers and keeps no result, so each get() repeats the whole chain.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap;
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService;
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesPnrRepositoryFactory implements Factory {
  /**
   * The four providers are stored unread; none of them is resolved until get() runs.
   */
  private final Provider<BaggageTrackerDataBase> dbProvider;

  private final Provider<BaggageTrackerApiService> apiServiceProvider;

  private final Provider<BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMapProvider;

  private final Provider<BaggageTrackerPnrTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesPnrRepositoryFactory(
      Provider<BaggageTrackerDataBase> dbProvider,
      Provider<BaggageTrackerApiService> apiServiceProvider,
      Provider<BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMapProvider,
      Provider<BaggageTrackerPnrTagRepository> tagRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.baggageTrackerPnrErrorMapProvider = baggageTrackerPnrErrorMapProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerPnrRepository get() {
    // Providers are resolved left to right; if one throws, the later ones are not read and the
    // module is never called.
    return providesPnrRepository(dbProvider.get(), apiServiceProvider.get(), baggageTrackerPnrErrorMapProvider.get(), tagRepositoryProvider.get());
  }

  /**
   * The four provider types are all distinct, so passing them in the wrong order fails to compile
   * instead of silently mixing dependencies.
   */
  public static BaggageTrackerModule_ProvidesPnrRepositoryFactory create(
      Provider<BaggageTrackerDataBase> dbProvider,
      Provider<BaggageTrackerApiService> apiServiceProvider,
      Provider<BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMapProvider,
      Provider<BaggageTrackerPnrTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesPnrRepositoryFactory(dbProvider, apiServiceProvider, baggageTrackerPnrErrorMapProvider, tagRepositoryProvider);
  }

  /**
   * Callers holding ready-made dependencies can call this directly and skip the providers; the
   * same null check runs.
   */
  public static BaggageTrackerPnrRepository providesPnrRepository(
      BaggageTrackerDataBase db, BaggageTrackerApiService apiService,
      BaggageTrackerPnrErrorMap baggageTrackerPnrError,
      BaggageTrackerPnrTagRepository tagRepository) {
    BaggageTrackerPnrRepository pnrRepository = BaggageTrackerModule.INSTANCE.providesPnrRepository(db, apiService, baggageTrackerPnrError, tagRepository);
    // A null repository from the module throws here instead of being injected.
    Preconditions.checkNotNullFromProvides(pnrRepository);
    return pnrRepository;
  }
}
