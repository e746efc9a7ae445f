package com.solvotia.airindia.ui.features.baggagetracker.core.di;

import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.holder.BaggageTrackerDataBase;
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap;
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService;
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrRepository;
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.BaggageTrackerPnrTagRepository;

import factory.LazyProvider;

import provider.MyTripProvider;

import codec.Preconditions;

/**
 * Builds the PNR repository from four dependencies. Its tag dependency is
 * BaggageTrackerPnrTagRepository, not BaggageTrackerTagRepository. Changing that type means
 * changing the fields, constructor, create and the module method together.
 */
public final class BaggageTrackerModule_ProvidesPnrRepositoryFactory implements LazyProvider {
  private final MyTripProvider<BaggageTrackerDataBase> dbProvider;

  private final MyTripProvider<BaggageTrackerApiService> apiServiceProvider;

  private final MyTripProvider<BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMapProvider;

  private final MyTripProvider<BaggageTrackerPnrTagRepository> tagRepositoryProvider;

  public BaggageTrackerModule_ProvidesPnrRepositoryFactory(
      MyTripProvider<BaggageTrackerDataBase> dbProvider,
      MyTripProvider<BaggageTrackerApiService> apiServiceProvider,
      MyTripProvider<BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMapProvider,
      MyTripProvider<BaggageTrackerPnrTagRepository> tagRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.baggageTrackerPnrErrorMapProvider = baggageTrackerPnrErrorMapProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public BaggageTrackerPnrRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved as database, API
    // service, PNR error map, then tag repository. All four are fetched again on each call.
    return providesPnrRepository(dbProvider.get(), apiServiceProvider.get(), baggageTrackerPnrErrorMapProvider.get(), tagRepositoryProvider.get());
  }

  public static BaggageTrackerModule_ProvidesPnrRepositoryFactory create(
      MyTripProvider<BaggageTrackerDataBase> dbProvider,
      MyTripProvider<BaggageTrackerApiService> apiServiceProvider,
      MyTripProvider<BaggageTrackerPnrErrorMap> baggageTrackerPnrErrorMapProvider,
      MyTripProvider<BaggageTrackerPnrTagRepository> tagRepositoryProvider) {
    return new BaggageTrackerModule_ProvidesPnrRepositoryFactory(dbProvider, apiServiceProvider, baggageTrackerPnrErrorMapProvider, tagRepositoryProvider);
  }

  /**
   * Parameters follow the order of BaggageTrackerModule.providesPnrRepository. The module's result
   * passes checkNotNullFromProvides before it is returned.
   */
  public static BaggageTrackerPnrRepository providesPnrRepository(
      BaggageTrackerDataBase db, BaggageTrackerApiService apiService,
      BaggageTrackerPnrErrorMap baggageTrackerPnrError,
      BaggageTrackerPnrTagRepository tagRepository) {
    BaggageTrackerPnrRepository pnrRepository = BaggageTrackerModule.INSTANCE.providesPnrRepository(db, apiService, baggageTrackerPnrError, tagRepository);
    Preconditions.checkNotNullFromProvides(pnrRepository);
    return pnrRepository;
  }
}
