package drarador;

import android.hardware.camera2.TotalCaptureResult;

import B.v_2;

/**
 * Completes callback with null for the first capture result that matches updateId.
 */
public final class CaptureResultMatcher implements v_2.c_2 {


    public final long updateId;

    public final X1.b_2.a_2 callback;




    public CaptureResultMatcher(long sessionUpdateId, X1.b_2.a_2 callback) {
        this.updateId = sessionUpdateId;
        this.callback = callback;
    }
    @Override
    public final boolean a(TotalCaptureResult captureResult) {

        // Returns true only after completing the callback. A false result leaves the callback
        // pending.
        if (v_2.t(captureResult, updateId)) {


            callback.b(null);
            return true;
        }
        return false;
    }
}
