/*
 * Creates BaggageTrackerTagListingViewModel instances from one tag group id given at runtime plus
 * two injected use cases. The providers are stored at construction and asked again on every get()
 * call. newInstance then builds the view model, with the id first and the group and tag use cases
 * after it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupDetailsUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupTagDetailsUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerTagListingViewModel_Factory {
  private final Provider<BaggageTrackerTagGroupDetailsUseCase> tagGroupDataUseCaseProvider;

  private final Provider<BaggageTrackerTagGroupTagDetailsUseCase> tagDataUseCaseProvider;

  public BaggageTrackerTagListingViewModel_Factory(
      Provider<BaggageTrackerTagGroupDetailsUseCase> tagGroupDataUseCaseProvider,
      Provider<BaggageTrackerTagGroupTagDetailsUseCase> tagDataUseCaseProvider) {
    this.tagGroupDataUseCaseProvider = tagGroupDataUseCaseProvider;
    this.tagDataUseCaseProvider = tagDataUseCaseProvider;
  }

  // This method takes the id as a parameter and overrides nothing, because the id has no provider.
  // For example, get("G1") builds a view model for "G1" with two use cases obtained on this call.
  // A null id is passed through to the view model unchanged.
  public BaggageTrackerTagListingViewModel get(String tagGroupId) {
    return newInstance(tagGroupId, tagGroupDataUseCaseProvider.get(), tagDataUseCaseProvider.get());
  }

  public static BaggageTrackerTagListingViewModel_Factory create(
      Provider<BaggageTrackerTagGroupDetailsUseCase> tagGroupDataUseCaseProvider,
      Provider<BaggageTrackerTagGroupTagDetailsUseCase> tagDataUseCaseProvider) {
    return new BaggageTrackerTagListingViewModel_Factory(tagGroupDataUseCaseProvider, tagDataUseCaseProvider);
  }

  public static BaggageTrackerTagListingViewModel newInstance(String tagGroupId,
      BaggageTrackerTagGroupDetailsUseCase tagGroupDataUseCase,
      BaggageTrackerTagGroupTagDetailsUseCase tagDataUseCase) {
    // The argument order must stay the same as the view model constructor's: id, then group
    // details, then tag details.
    return new BaggageTrackerTagListingViewModel(tagGroupId, tagGroupDataUseCase, tagDataUseCase);
  }
}
