package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsPNRUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsTagUseCase;

import lf.e_2;

import mf.a_2;

/**
 * Builds BaggageTrackerMyBagsViewModel from three stored sources. It keeps no view model of its
 * own, so every get() returns a new instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerMyBagsViewModel_Factory implements e_2<BaggageTrackerMyBagsViewModel> {
  private final a_2<BaggageTrackerMyBagsPNRUseCase> getAllPnrDataUseCaseProvider;

  private final a_2<BaggageTrackerMyBagsTagUseCase> getAllTagDataUseCaseProvider;

  private final a_2<BaggageTrackerDeleteDataUseCase> deleteDataUseCaseProvider;

  public BaggageTrackerMyBagsViewModel_Factory(
      a_2<BaggageTrackerMyBagsPNRUseCase> getAllPnrDataUseCaseProvider,
      a_2<BaggageTrackerMyBagsTagUseCase> getAllTagDataUseCaseProvider,
      a_2<BaggageTrackerDeleteDataUseCase> deleteDataUseCaseProvider) {
    this.getAllPnrDataUseCaseProvider = getAllPnrDataUseCaseProvider;
    this.getAllTagDataUseCaseProvider = getAllTagDataUseCaseProvider;
    this.deleteDataUseCaseProvider = deleteDataUseCaseProvider;
  }

  @Override
  public BaggageTrackerMyBagsViewModel get() {
    // Each source's get() is called once per view model. The arguments must stay in constructor
    // order: PNR use case, tag use case, delete use case.
    return newInstance(getAllPnrDataUseCaseProvider.get(), getAllTagDataUseCaseProvider.get(), deleteDataUseCaseProvider.get());
  }

  public static BaggageTrackerMyBagsViewModel_Factory create(
      a_2<BaggageTrackerMyBagsPNRUseCase> getAllPnrDataUseCaseProvider,
      a_2<BaggageTrackerMyBagsTagUseCase> getAllTagDataUseCaseProvider,
      a_2<BaggageTrackerDeleteDataUseCase> deleteDataUseCaseProvider) {
    return new BaggageTrackerMyBagsViewModel_Factory(getAllPnrDataUseCaseProvider, getAllTagDataUseCaseProvider, deleteDataUseCaseProvider);
  }

  // Builds the view model from ready instances without using the sources. No argument is checked
  // for null.
  public static BaggageTrackerMyBagsViewModel newInstance(
      BaggageTrackerMyBagsPNRUseCase baggageTrackerMyBagsPNRUseCase,
      BaggageTrackerMyBagsTagUseCase baggageTrackerMyBagsTagUseCase,
      BaggageTrackerDeleteDataUseCase baggageTrackerDeleteDataUseCase) {
    return new BaggageTrackerMyBagsViewModel(baggageTrackerMyBagsPNRUseCase, baggageTrackerMyBagsTagUseCase, baggageTrackerDeleteDataUseCase);
  }
}
