/*
 * Suspension record for lottieComposition. B receives the resumed result, C keeps the state label,
 * and x, y, z and A are slots that this class itself never reads or writes.
 */
package w6;

import org.jetbrains.annotations.NotNull;

@tf.e_2(c = "com.airbnb.lottie.compose.RememberLottieCompositionKt", f = "rememberLottieComposition.kt", l = {125, 126, 127}, m = "lottieComposition")
public final class s_2 extends tf.c_2 {
    public Object x;
    public String y;
    public int C;
    public Object A;
    public Object B;
    public String z;

    public s_2(rf.a_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Store the result and flag the resume before re-entering the suspending function.
        this.B = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the label bits in C stay unchanged.
        this.C |= Integer.MIN_VALUE;
        return RememberLottieCompositionKt.lottieComposition(null, null, null, null, null, null, this);
    }
}
