package com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels;

import app.airindia.boardingpass.BoardingPassUseCase;

import app.usecase2.AppUseCase;

import lf.e_2;

import mf.a_2;

/**
 * Holds two sources and builds a BoardingPassViewModel from them whenever get() is called.
 */
public final class BoardingPassViewModel_Factory implements e_2<BoardingPassViewModel> {
  private final a_2<BoardingPassUseCase> boardingPassUseCaseProvider;

  private final a_2<AppUseCase> appUseCaseProvider;

  public BoardingPassViewModel_Factory(
      a_2<BoardingPassUseCase> boardingPassUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider) {
    this.boardingPassUseCaseProvider = boardingPassUseCaseProvider;
    this.appUseCaseProvider = appUseCaseProvider;
  }

  @Override
  public BoardingPassViewModel get() {
    // Both get() calls run on every call, in field order, so this factory caches nothing between
    // view models.
    return newInstance(boardingPassUseCaseProvider.get(), appUseCaseProvider.get());
  }

  public static BoardingPassViewModel_Factory create(
      a_2<BoardingPassUseCase> boardingPassUseCaseProvider,
      a_2<AppUseCase> appUseCaseProvider) {
    return new BoardingPassViewModel_Factory(boardingPassUseCaseProvider, appUseCaseProvider);
  }

  /**
   * Static, so callers that already have both dependencies can build the view model without the
   * sources.
   */
  public static BoardingPassViewModel newInstance(BoardingPassUseCase boardingPassUseCase,
      AppUseCase appUseCase) {
    return new BoardingPassViewModel(boardingPassUseCase, appUseCase);
  }
}
