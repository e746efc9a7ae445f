/*
 * Three-argument lambda over attempt, throwable and continuation. On invoke it builds a fresh
 * instance and runs its body, then returns Boolean.FALSE whatever the inputs were.
 */
package w6;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@tf.e_2(c = "com.airbnb.lottie.compose.RememberLottieCompositionKt$rememberLottieComposition$1", f = "rememberLottieComposition.kt", l = {}, m = "invokeSuspend")
public final class t_2 extends tf.i_2 implements Af.n_2 {
    public t_2(int arity, rf.a_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object attempt, Object throwable, Object continuation) {
        // The result of the fresh instance's invokeSuspend is discarded, and only the constant
        // false reaches the caller.
        new t_2(3, (rf.a_2) continuation).invokeSuspend(Unit.a);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        nf.p_2.b(obj);
        return Boolean.FALSE;
    }
}
