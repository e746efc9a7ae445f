/*
 * Buffers list-change notifications so that runs of one kind reach the wrapped b_2 as a single
 * call. Calls to b, c and d merge into one pending event when the new range touches the pending
 * one. Any other call first flushes the pending event through e(). a() is never buffered. The last
 * pending event reaches the wrapped callback only after a later call or an explicit e().
 */
package G4;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

public final class a_2 implements b_2 {
    public final b_2 a;
    // Kind of the pending batched event: 0 none, 1 from b(), 2 from c(), 3 from d().
    public int b = 0;
    /**
     * Start and count of the pending range; meaningful only while b is not 0.
     */
    public int c = -1;
    public int d = -1;
    public Object e = null;

    public a_2(@NonNull b_2 callback) {
        this.a = callback;
    }

    @Override
    @SuppressLint("UnknownNullness")
    public final void d(int i, int i2, Object obj) {
        int end;
        if (this.b == 3) {
            int lastPosition = this.c;
            int lastCount = this.d;
            // Merges only ranges that overlap or touch and share the same payload object by
            // reference; e.g. pending c=2, d=3 (positions 2..4) plus i=4, i2=2 gives c=2, d=max(5,
            // 6)-2=4.
            if (i <= lastPosition + lastCount && (end = i + i2) >= lastPosition && this.e == obj) {
                this.c = Math.min(i, lastPosition);
                this.d = Math.max(lastPosition + lastCount, end) - this.c;
                return;
            }
        }
        e();
        this.c = i;
        this.d = i2;
        this.e = obj;
        this.b = 3;
    }

    // Forwards the pending batched event to the wrapped callback and clears it.
    public final void e() {
        int type = this.b;
        if (type == 0) {
            return;
        }
        b_2 callback = this.a;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    callback.d(this.c, this.d, this.e);
                }
            } else {
                callback.c(this.c, this.d);
            }
        } else {
            callback.b(this.c, this.d);
        }
        // Dropping the payload stops the object being held after dispatch; c and d are left as
        // they are and are overwritten by the next event.
        this.e = null;
        this.b = 0;
    }

    @Override
    public final void a(int i, int i2) {
        e();
        this.a.a(i, i2);
    }

    @Override
    public final void c(int i, int i2) {
        if (this.b == 2) {
            int lastPosition = this.c;
            // Merges when the pending start lies inside the new range; e.g. pending c=5, d=2 plus
            // i=3, i2=2 passes 5>=3 and 5<=5, giving c=3, d=4.
            if (lastPosition >= i && lastPosition <= i + i2) {
                this.d += i2;
                this.c = i;
                return;
            }
        }
        e();
        this.c = i;
        this.d = i2;
        this.b = 2;
    }

    @Override
    public final void b(int i, int i2) {
        if (this.b == 1) {
            int lastPosition = this.c;
            // Merges when the new start falls inside or right after the pending range; because i
            // >= c here, c keeps its value, e.g. c=2, d=3 plus i=5, i2=1 gives d=4.
            if (i >= lastPosition && i <= lastPosition + this.d) {
                this.d += i2;
                this.c = Math.min(i, lastPosition);
                return;
            }
        }
        e();
        this.c = i;
        this.d = i2;
        this.b = 1;
    }
}
