package drarador;

import B.v_2;

/**
 * Waits until a capture result is accepted by v_2.t for sessionUpdateId.
 */
public final class WaitForUpdateCallback implements X1.b_2.c_2 {
    public final long sessionUpdateId;
    public final v_2 controller;

    public WaitForUpdateCallback(v_2 controller, long sessionUpdateId) {
        this.controller = controller;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public final Object c(X1.b_2.a_2 callback) {
        controller.l(new CaptureResultMatcher(this.sessionUpdateId, callback));

        // Returns a text tag built from the id, such as "waitForSessionUpdateId:42".
        return "waitForSessionUpdateId:" + this.sessionUpdateId;
    }
}
