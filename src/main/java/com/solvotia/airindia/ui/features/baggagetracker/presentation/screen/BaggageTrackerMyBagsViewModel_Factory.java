/*
 * Builds BaggageTrackerMyBagsViewModel instances on demand from three use-case providers. The
 * providers are only stored at construction and are not resolved until get() runs, so each get()
 * call asks all three providers for a use case and hands them to newInstance, which creates a
 * fresh view model. create() does the same job as the constructor as a static call, and
 * newInstance lets a caller that already holds the three use cases build the view model without
 * any providers.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsPNRUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsTagUseCase;

import dagger.internal.Provider;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerMyBagsViewModel_Factory implements Provider<BaggageTrackerMyBagsViewModel> {
  // Supplies the PNR use case, which becomes the view model's first constructor argument.
  private final Provider<BaggageTrackerMyBagsPNRUseCase> getAllPnrDataUseCaseProvider;

  private final Provider<BaggageTrackerMyBagsTagUseCase> getAllTagDataUseCaseProvider;

  private final Provider<BaggageTrackerDeleteDataUseCase> deleteDataUseCaseProvider;

  public BaggageTrackerMyBagsViewModel_Factory(
      Provider<BaggageTrackerMyBagsPNRUseCase> getAllPnrDataUseCaseProvider,
      Provider<BaggageTrackerMyBagsTagUseCase> getAllTagDataUseCaseProvider,
      Provider<BaggageTrackerDeleteDataUseCase> deleteDataUseCaseProvider) {
    this.getAllPnrDataUseCaseProvider = getAllPnrDataUseCaseProvider;
    this.getAllTagDataUseCaseProvider = getAllTagDataUseCaseProvider;
    this.deleteDataUseCaseProvider = deleteDataUseCaseProvider;
  }

  @Override
  public BaggageTrackerMyBagsViewModel get() {
    // The providers are asked in argument order (PNR, tag, delete) on every call. Whether the same
    // use case object comes back each time depends on the provider, not on this class.
    return newInstance(getAllPnrDataUseCaseProvider.get(), getAllTagDataUseCaseProvider.get(), deleteDataUseCaseProvider.get());
  }

  public static BaggageTrackerMyBagsViewModel_Factory create(
      Provider<BaggageTrackerMyBagsPNRUseCase> getAllPnrDataUseCaseProvider,
      Provider<BaggageTrackerMyBagsTagUseCase> getAllTagDataUseCaseProvider,
      Provider<BaggageTrackerDeleteDataUseCase> deleteDataUseCaseProvider) {
    return new BaggageTrackerMyBagsViewModel_Factory(getAllPnrDataUseCaseProvider, getAllTagDataUseCaseProvider, deleteDataUseCaseProvider);
  }

  public static BaggageTrackerMyBagsViewModel newInstance(
      BaggageTrackerMyBagsPNRUseCase baggageTrackerMyBagsPNRUseCase,
      BaggageTrackerMyBagsTagUseCase baggageTrackerMyBagsTagUseCase,
      BaggageTrackerDeleteDataUseCase baggageTrackerDeleteDataUseCase) {
    // The three arguments must stay in the order of the view model's constructor.
    return new BaggageTrackerMyBagsViewModel(baggageTrackerMyBagsPNRUseCase, baggageTrackerMyBagsTagUseCase, baggageTrackerDeleteDataUseCase);
  }
}
