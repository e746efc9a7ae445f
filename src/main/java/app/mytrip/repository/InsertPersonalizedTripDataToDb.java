/*
 * Writes a list of PersonalizedTripData through personalizedTripDao.insertPersonalizedTripData as
 * one coroutine step. The list reference is captured at construction and handed to each copy made
 * by create. invoke runs that copy's invokeSuspend with Unit. The body rethrows a failed incoming
 * result, inserts the whole list in one non-suspending call and returns Unit.
 */
package app.mytrip.repository;

import kotlinx.coroutines.CoroutineScope;

import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.mytrip.data.repository.MyTripRepositoryImpl$insertPersonalizedTripDataToDb$2", f = "MyTripRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class InsertPersonalizedTripDataToDb extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The same list object passed to the constructor, so changes the caller makes to it before the
    // body runs are what gets inserted.
    public final List<PersonalizedTripData> $personalisedTrips;
    public final MyTripRepositoryImpl this$0;

    // How duplicates, an empty list or a null list are treated is up to the DAO; nothing here
    // checks the list.
    public InsertPersonalizedTripDataToDb(MyTripRepositoryImpl myTripRepositoryImpl, List<PersonalizedTripData> list, Continuation<? super InsertPersonalizedTripDataToDb> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = myTripRepositoryImpl;
        this.$personalisedTrips = list;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InsertPersonalizedTripDataToDb(this.this$0, this.$personalisedTrips, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InsertPersonalizedTripDataToDb) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The entire list goes to the DAO in one call, so any batching or conflict handling is
        // decided there.
        this.this$0.personalizedTripDao.insertPersonalizedTripData(this.$personalisedTrips);
        return Unit.INSTANCE;
    }
}
