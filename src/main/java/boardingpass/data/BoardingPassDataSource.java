package boardingpass.data;

import app.home.mandapa.GetBoardingPassContinuation;

import app.mytrip.usecase.GetBoardingPassListContinuation;

import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass;
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

/**
 * Every method follows the Kotlin suspend convention. The result arrives through the continuation,
 * and the returned Object is either the value itself or the suspension marker.
 */
public interface BoardingPassDataSource {

  Object requestBoardingPass(
      @NotNull BoardingPassRequest request,
      @NotNull ContinuationImpl continuation);

  Object getBoardingPasses(
      @NotNull List pnrs,
      @NotNull ContinuationImpl continuation);

  Object getBoardingPassByPnr(
      @NotNull String pnr,
      @NotNull BoardingPassByPnrContinuation continuation);

  Object getBoardingPass(
      @NotNull String pnr,
      @NotNull Continuation<? super BoardingPass> continuation);

  Object updateSeat(
      String bookingReferenceNumber,
      @NotNull GetBoardingPassListContinuation continuation);

  Object getBoardingPassFields(
      @NotNull String pnr,
      @NotNull Continuation<? super List<Pair<String, String>>> continuation);

  Object sendBoardingPassesByEmail(
      @NotNull ArrayList pnrs,
      @NotNull GetBoardingPassListContinuation continuation);

  Object saveBoardingPasses(
      @NotNull List boardingPasses,
      @NotNull GetBoardingPassContinuation continuation);
}
