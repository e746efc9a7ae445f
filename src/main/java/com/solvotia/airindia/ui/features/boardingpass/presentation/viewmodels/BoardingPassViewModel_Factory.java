/*
 * Builds BoardingPassViewModel instances on demand from two injected providers, one for
 * BoardingPassUseCase and one for AppUseCase. The instance method get resolves both providers at
 * call time and hands the results to the static newInstance. The static create only wraps the
 * providers without resolving them.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels;

import app.airindia.boardingpass.BoardingPassUseCase;

import app.usecase2.AppUseCase;


import javax.inject.Provider;

public final class BoardingPassViewModel_Factory implements Provider<BoardingPassViewModel> {
  private final Provider<BoardingPassUseCase> boardingPassUseCaseProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  public BoardingPassViewModel_Factory(
      Provider<BoardingPassUseCase> boardingPassUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider) {
    this.boardingPassUseCaseProvider = boardingPassUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
  }

  @Override
  public BoardingPassViewModel get() {
    // Each call fetches values from both providers afresh, so whether two view models share a use
    // case depends on how those providers are scoped.
    return newInstance(boardingPassUseCaseProvider.get(), appUseCaseProvider.get());
  }

  public static BoardingPassViewModel_Factory create(
      Provider<BoardingPassUseCase> boardingPassUseCaseProvider,
      Provider<AppUseCase> appUseCaseProvider) {
    return new BoardingPassViewModel_Factory(boardingPassUseCaseProvider, appUseCaseProvider);
  }

  public static BoardingPassViewModel newInstance(BoardingPassUseCase boardingPassUseCase,
      AppUseCase appUseCase) {
    return new BoardingPassViewModel(boardingPassUseCase, appUseCase);
  }
}
