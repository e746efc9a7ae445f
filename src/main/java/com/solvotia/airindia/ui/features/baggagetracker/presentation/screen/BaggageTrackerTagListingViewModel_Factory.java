package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupDetailsUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupTagDetailsUseCase;

import mf.a_2;

/**
 * Has no no-argument get(), because each view model needs a tagGroupId supplied at call time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerTagListingViewModel_Factory {
  private final a_2<BaggageTrackerTagGroupDetailsUseCase> tagGroupDataUseCaseProvider;

  private final a_2<BaggageTrackerTagGroupTagDetailsUseCase> tagDataUseCaseProvider;

  public BaggageTrackerTagListingViewModel_Factory(
      a_2<BaggageTrackerTagGroupDetailsUseCase> tagGroupDataUseCaseProvider,
      a_2<BaggageTrackerTagGroupTagDetailsUseCase> tagDataUseCaseProvider) {
    this.tagGroupDataUseCaseProvider = tagGroupDataUseCaseProvider;
    this.tagDataUseCaseProvider = tagDataUseCaseProvider;
  }

  public BaggageTrackerTagListingViewModel get(String tagGroupId) {
    // tagGroupId is passed on unchecked, so null or empty values reach the view model. Both use
    // cases are fetched fresh per call.
    return newInstance(tagGroupId, tagGroupDataUseCaseProvider.get(), tagDataUseCaseProvider.get());
  }

  public static BaggageTrackerTagListingViewModel_Factory create(
      a_2<BaggageTrackerTagGroupDetailsUseCase> tagGroupDataUseCaseProvider,
      a_2<BaggageTrackerTagGroupTagDetailsUseCase> tagDataUseCaseProvider) {
    return new BaggageTrackerTagListingViewModel_Factory(tagGroupDataUseCaseProvider, tagDataUseCaseProvider);
  }

  public static BaggageTrackerTagListingViewModel newInstance(String tagGroupId,
      BaggageTrackerTagGroupDetailsUseCase tagGroupDataUseCase,
      BaggageTrackerTagGroupTagDetailsUseCase tagDataUseCase) {
    // Order must match the view model constructor: tagGroupId first, then group details, then tag
    // details.
    return new BaggageTrackerTagListingViewModel(tagGroupId, tagGroupDataUseCase, tagDataUseCase);
  }
}
