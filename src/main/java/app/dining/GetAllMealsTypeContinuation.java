/*
 * Runs one meal-type lookup by type name as a coroutine body. invoke takes a scope and a
 * completion. It has create build a fresh copy bound to that completion, with the same repository
 * and name. It then calls invokeSuspend, which returns the menuMealsDao result at once without
 * suspending.
 */
package app.dining;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.repository.RenreDorRepositoryImpl$getAllMealsType$2", f = "RenreDorRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetAllMealsTypeContinuation extends SuspendLambda implements Function2 {
    public final String $typeName;
    public final RenreDorRepository repository;

    public GetAllMealsTypeContinuation(RenreDorRepository renreDorRepository, String typeName, Continuation<? super GetAllMealsTypeContinuation> continuation) {
        // Arity 2 matches the Function2 shape of the lambda: a coroutine scope plus the completion
        // continuation.
        super(2, (Continuation) continuation);
        this.repository = renreDorRepository;
        this.$typeName = typeName;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> continuation) {
        // The value argument is ignored because the body never reads the scope; a new instance
        // keeps each start independent of earlier ones.
        return (Continuation<Unit>) (Continuation) new GetAllMealsTypeContinuation(this.repository, this.$typeName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GetAllMealsTypeContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so the DAO is only queried on a normal
        // start.
        ResultKt.throwOnFailure(result);
        return this.repository.menuMealsDao.getAllMealsType(this.$typeName);
    }
}
