package app.boardingpass;

import kotlinx.coroutines.flow.Flow;

import app.airindia.boardingpass.BoardingPassLegsContinuation;
import app.mytrip.usecase.GetBoardingPassListContinuation;

import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass;
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassRequest;
import com.solvotia.airindia.ui.features.boardingpass.core.models.GoogleWalletUriRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Each method taking a continuation is a suspending call. It returns its result directly or a
 * suspension marker, and in the second case it later delivers the result through that
 * continuation.
 */
public interface BoardingPassRepository {

    Object retrieveFlightStatus(@NotNull List list, @NotNull ContinuationImpl continuationImpl);

    Object deleteBoardingPasses(@NotNull List list, @NotNull ContinuationImpl continuationImpl);

    Object fetchBoardingPassPdf(@NotNull String str, @NotNull PdfContinuation pdfContinuation);

    Flow getBoardingPassFlow(@NotNull BoardingPassRequest boardingPassRequest);

    Flow getGoogleWalletUri(@NotNull GoogleWalletUriRequest googleWalletUriRequest);

    Object getBoardingPassDetails(@NotNull String str, @NotNull Continuation<? super List<Pair<String, String>>> continuation);

    Object getBoardingPasses(@NotNull List<String> list, @NotNull Continuation<? super List<BoardingPass>> continuation);

    Object retrieveFlightSchedule(@NotNull ArrayList arrayList, @NotNull BoardingPassLegsContinuation boardingPassLegsContinuation);

    /**
     * Boxed Boolean: unboxing it without a null check throws if null is returned.
     */
    Boolean isGoogleWalletAvailable();

    Object getBoardingPass(@NotNull String str, @NotNull Continuation<? super BoardingPass> continuation);

    /**
     * Unlike the other parameters here, this string is not annotated non-null.
     */
    Object loadWalletPass(String str, @NotNull GetBoardingPassListContinuation getBoardingPassListContinuation);

    Object saveBoardingPasses(@NotNull ArrayList arrayList, @NotNull GetBoardingPassListContinuation getBoardingPassListContinuation);
}
