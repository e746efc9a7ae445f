/*
 * Builds the tag repository, the one that the two tag-group use case factories depend on. It takes
 * the baggage tracker database, the API service and both error maps, tag and PNR. get() resolves
 * the four providers in that order and forwards them to the module's providesTagRepository. Unlike
 * the PNR tag repository, it receives the PNR error map as well. No instance is kept here, so each
 * get() repeats the module call.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap;
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService;
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerTagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaggageTrackerModule_ProvidesTagRepositoryFactory implements Factory {
  /**
   * The four providers are stored unread; none of them is resolved until get() runs.
   */
  private final Provider<BaggageTrackerDataBase> dbProvider;

  private final Provider<BaggageTrackerApiService> apiServiceProvider;

  private final Provider<BaggageTrackerTagErrorMap> baggageTrackerTagErrorMapProvider;

  private final Provider<BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMapProvider;

  public BaggageTrackerModule_ProvidesTagRepositoryFactory(
      Provider<BaggageTrackerDataBase> dbProvider,
      Provider<BaggageTrackerApiService> apiServiceProvider,
      Provider<BaggageTrackerTagErrorMap> baggageTrackerTagErrorMapProvider,
      Provider<BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMapProvider) {
    this.dbProvider = dbProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.baggageTrackerTagErrorMapProvider = baggageTrackerTagErrorMapProvider;
    this.baggageTrackerPnrErrorMapProvider = baggageTrackerPnrErrorMapProvider;
  }

  @Override
  public BaggageTrackerTagRepository get() {
    // The tag error map is resolved before the PNR error map. If any provider throws, the later
    // ones are not read and the module is never called.
    return providesTagRepository(dbProvider.get(), apiServiceProvider.get(), baggageTrackerTagErrorMapProvider.get(), baggageTrackerPnrErrorMapProvider.get());
  }

  /**
   * Both error maps have distinct types, so swapping them or any other argument fails to compile
   * instead of silently passing the wrong map.
   */
  public static BaggageTrackerModule_ProvidesTagRepositoryFactory create(
      Provider<BaggageTrackerDataBase> dbProvider,
      Provider<BaggageTrackerApiService> apiServiceProvider,
      Provider<BaggageTrackerTagErrorMap> baggageTrackerTagErrorMapProvider,
      Provider<BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMapProvider) {
    return new BaggageTrackerModule_ProvidesTagRepositoryFactory(dbProvider, apiServiceProvider, baggageTrackerTagErrorMapProvider, baggageTrackerPnrErrorMapProvider);
  }

  /**
   * Callers holding ready-made dependencies can call this directly and skip the providers; the
   * same null check runs.
   */
  public static BaggageTrackerTagRepository providesTagRepository(BaggageTrackerDataBase db,
      BaggageTrackerApiService apiService,
      BaggageTrackerTagErrorMap baggageTrackerTagError,
      BaggageTrackerPnrErrorMap baggageTrackerPnrError) {
    BaggageTrackerTagRepository tagRepository = BaggageTrackerModule.INSTANCE.providesTagRepository(db, apiService, baggageTrackerTagError, baggageTrackerPnrError);
    // A null repository from the module throws here, so the use cases built on it never receive
    // null.
    Preconditions.checkNotNullFromProvides(tagRepository);
    return tagRepository;
  }
}
