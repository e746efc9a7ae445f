/*
 * Callback that passes a delivered result to a stored continuation, but drops the result whenever
 * h() on that continuation returns true.
 */
package w6;

public final class o_2<T> implements s6.r_2 {
    public final Kf.k_2<T> a;

    public o_2(Kf.l_2 continuation) {
        this.a = continuation;
    }

    @Override
    public final void onResult(Object obj) {
        Kf.k_2<T> cancellableContinuation = this.a;
        if (cancellableContinuation.h()) {
            return;
        }
        nf.o_2.a_2 companion = nf.o_2.x;
        cancellableContinuation.resumeWith(obj);
    }
}
