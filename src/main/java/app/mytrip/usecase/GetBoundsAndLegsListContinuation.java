/*
 * Keeps the suspended state of MyTripUseCase.getBoundsAndLegsList: the pnr plus three
 * LinkedHashMaps and an Iterator survive each suspension, so entries added before a pause are
 * still there, in insertion order, when the method resumes.
 */
package app.mytrip.usecase;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

// ─── GET TRIP BOUNDS AND LEGS MAP ─────────────────────────────────────────────────
// Continuation state for MyTripUseCase.getBoundsAndLegsList.

@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "MyTripUseCase.kt",
        l = {2894, 2910},
        m = "getBoundsAndLegsList",
        c = "com.solvotia.airindia.ui.features.mytrip.domain.usecase.MyTripUseCase"
)
public final class GetBoundsAndLegsListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public MyTripUseCase savedUseCase;
    public String pnr;
    public LinkedHashMap boundsMap;
    public LinkedHashMap legsMap;
    public LinkedHashMap boundsToLegs;
    // Holds the loop position, letting a resumed call continue the iteration rather than repeat
    // entries already put into the maps.
    public Iterator iterator;

    public GetBoundsAndLegsListContinuation(MyTripUseCase outerUseCaseArg, kotlin.coroutines.Continuation<? super GetBoundsAndLegsListContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.outerUseCase = outerUseCaseArg;
    }

    public final MyTripUseCase outerUseCase;

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // result must be stored before this call, since the resumed method takes the delivered
        // value from this object.
        return this.outerUseCase.getBoundsAndLegsList(null, null, this);
    }
}
