/*
 * Creates BaggageTrackerPNRListingViewModel instances that combine values supplied at runtime with
 * injected use cases. The four runtime values (pnrNumber, lastName, isFromSearchScreen and
 * tagGroupId) arrive through get(). The three use cases come from providers that are stored at
 * construction and resolved again on each get() call. newInstance performs the actual construction
 * and keeps the arguments in the same order as the view model's constructor.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen;

import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerBoundDetailsUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase;
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRTagDetailsUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaggageTrackerPNRListingViewModel_Factory {
  private final Provider<BaggageTrackerPNRBaggageDetailsUseCase> pnrBaggageDetailsUseCaseProvider;

  private final Provider<BaggageTrackerBoundDetailsUseCase> pnrBoundDetailsUseCaseProvider;

  // This provider yields a BaggageTrackerPNRTagDetailsUseCase, and that use case becomes the view
  // model's last constructor argument.
  private final Provider<BaggageTrackerPNRTagDetailsUseCase> pnrTagRepositoryProvider;

  public BaggageTrackerPNRListingViewModel_Factory(
      Provider<BaggageTrackerPNRBaggageDetailsUseCase> pnrBaggageDetailsUseCaseProvider,
      Provider<BaggageTrackerBoundDetailsUseCase> pnrBoundDetailsUseCaseProvider,
      Provider<BaggageTrackerPNRTagDetailsUseCase> pnrTagRepositoryProvider) {
    this.pnrBaggageDetailsUseCaseProvider = pnrBaggageDetailsUseCaseProvider;
    this.pnrBoundDetailsUseCaseProvider = pnrBoundDetailsUseCaseProvider;
    this.pnrTagRepositoryProvider = pnrTagRepositoryProvider;
  }

  // This method does not override anything, because the class implements no Provider: four of the
  // arguments have no provider and must come from the caller. The Factory_Impl adapter calls this
  // method with the values it receives. Null strings are passed through to the view model without
  // any check.
  public BaggageTrackerPNRListingViewModel get(String pnrNumber, String lastName,
      boolean isFromSearchScreen, String tagGroupId) {
    return newInstance(pnrNumber, lastName, isFromSearchScreen, tagGroupId, pnrBaggageDetailsUseCaseProvider.get(), pnrBoundDetailsUseCaseProvider.get(), pnrTagRepositoryProvider.get());
  }

  public static BaggageTrackerPNRListingViewModel_Factory create(
      Provider<BaggageTrackerPNRBaggageDetailsUseCase> pnrBaggageDetailsUseCaseProvider,
      Provider<BaggageTrackerBoundDetailsUseCase> pnrBoundDetailsUseCaseProvider,
      Provider<BaggageTrackerPNRTagDetailsUseCase> pnrTagRepositoryProvider) {
    return new BaggageTrackerPNRListingViewModel_Factory(pnrBaggageDetailsUseCaseProvider, pnrBoundDetailsUseCaseProvider, pnrTagRepositoryProvider);
  }

  // The runtime values come first and the use cases last. For example, get("P1", "L1", true, "G1")
  // builds a view model from those three strings, the flag set to true, and the three use cases
  // just obtained from the providers.
  public static BaggageTrackerPNRListingViewModel newInstance(String pnrNumber, String lastName,
      boolean isFromSearchScreen, String tagGroupId,
      BaggageTrackerPNRBaggageDetailsUseCase pnrBaggageDetailsUseCase,
      BaggageTrackerBoundDetailsUseCase pnrBoundDetailsUseCase,
      BaggageTrackerPNRTagDetailsUseCase pnrTagRepository) {
    return new BaggageTrackerPNRListingViewModel(pnrNumber, lastName, isFromSearchScreen, tagGroupId, pnrBaggageDetailsUseCase, pnrBoundDetailsUseCase, pnrTagRepository);
  }
}
