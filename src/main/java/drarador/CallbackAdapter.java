/*
 * One adapter class implements several callback interfaces. The constructor stores a selector int
 * and a target object, and each interface method casts the target to the type it expects. Only c
 * switches on type. apply fills a map from cursor rows, and d sets a checkbox from a boolean.
 * Neither of these two looks at type.
 */
package drarador;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.internal.Intrinsics;

/** Callback that runs one of several handlers, chosen by {@code type}, on {@code target}. */
public final class CallbackAdapter implements X1.b_2.c_2, Fb.o_2.a_2, y2.b_2, yc.c_2.j_2, n3.B_2 {
    /**
     * Each method casts this to its own type, so a target that does not match the method called
     * fails with ClassCastException.
     */
    public final Object target;
    public final int type;

    @Override
    public Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        vb.c_2 encoding = Fb.o_2.C;
        // groups the (string, string) pairs of each row under the row's id
        while (cursor.moveToNext()) {
            // Column 0 is the row id, and columns 1 and 2 form the pair. Rows (7,a,b) and (7,c,d)
            // end up as 7 -> {(a,b), (c,d)} in one shared set.
            long id = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(id));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(id), set);
            }
            set.add(new Fb.o_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        // Results go only into the target map, and null is returned every time.
        return null;
    }

    @Override
    public Object c(X1.b_2.a_2 completer) {
        // Each branch hands the completer to the target and returns a label string naming the
        // pending operation.
        switch (this.type) {
            case 0: {
                B.M_2 camera = (B.M_2) this.target;
                try {
                    camera.z.execute(new B.B_2(camera, 0, completer));
                } catch (RejectedExecutionException e) {
                    // When the executor refuses the task, the completer receives this exception at
                    // once.
                    completer.d(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
                }
                return "isMeteringRepeatingAttached";
            }
            case 1: {
                B.H0_2 session = (B.H0_2) this.target;
                // The check on session.n and the assignment both run while holding session.a, so
                // other code locking it never sees the field between them.
                synchronized (session.a) {
                    w2.g_2.f("Release completer expected to be null", session.n == null);
                    session.n = completer;
                    return "Release[session=" + session + "]";
                }
            }
            default: {
                Z.N_2 releasable = (Z.N_2) this.target;
                releasable.k = completer;
                return "ReleasedFuture " + releasable;
            }
        }
    }

    public CallbackAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void d(Object obj) {
        com.onetrust.otpublishers.headless.UI.fragment.H_2 fragment = (com.onetrust.otpublishers.headless.UI.fragment.H_2) this.target;
        boolean checked = ((Boolean) obj).booleanValue();
        int staticValue = com.onetrust.otpublishers.headless.UI.fragment.H_2.R0;
        com.onetrust.otpublishers.headless.databinding.b_2 binding = fragment.I0;
        // Throws when the fragment's binding is null, before the checkbox is touched.
        Intrinsics.checkNotNull(binding);
        binding.a.e.setChecked(checked);
    }
}
