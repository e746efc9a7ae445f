/*
 * Minimal booking-change result holding only a success flag and an error list.
 */
package aero.developer.itravel.foo.objects.booking.modify;

import aero.developer.itravel.foo.objects.Error;

import java.util.List;

public class ModifyBookingResponseNoReissueFare {

    /**
     * The capitalised name differs from the setter's parameter, which is why setErrors assigns
     * without this; it starts null, and success defaults to false.
     */
    private List<Error> Errors = null;

    private boolean success;

    @Override
    public String toString() {
        return "ModifyBookingResponseNoReissueFare{" +
                "success=" + success +
                ", Errors=" + Errors +
                '}';
    }

    public List<Error> getErrors() {
        return Errors;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrors(List<Error> errors) {
        Errors = errors;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
