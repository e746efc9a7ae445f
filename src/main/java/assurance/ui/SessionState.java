/*
 * Named session states: an abstract base holds a display name, and five nested subclasses each
 * expose one shared static instance named after the state. For example, PinCodeState.PIN_CODE
 * carries PinCode and UnknownState.UNKNOWN carries Unknown.
 */
package assurance.ui;

import org.jetbrains.annotations.NotNull;

public abstract class SessionState {

    @NotNull
    public final String name;

    /**
     * No equals is defined, so two separately built instances with the same name compare unequal;
     * the static constants are the instances to compare by identity.
     */
    public SessionState(String str) {
        this.name = str;
    }

    public static final class ErrorState extends SessionState {
        @NotNull
        public static final ErrorState ERROR = new ErrorState("Error");

        public ErrorState(String str) {
            super(str);
        }
    }

    public static final class PinCodeState extends SessionState {
        @NotNull
        public static final PinCodeState PIN_CODE = new PinCodeState("PinCode");

        public PinCodeState(String str) {
            super(str);
        }
    }

    public static final class QuickConnectState extends SessionState {
        @NotNull
        public static final QuickConnectState QUICK_CONNECT = new QuickConnectState("QuickConnect");

        public QuickConnectState(String str) {
            super(str);
        }
    }

    public static final class StatusState extends SessionState {
        @NotNull
        public static final StatusState STATUS = new StatusState("Status");

        public StatusState(String str) {
            super(str);
        }
    }

    public static final class UnknownState extends SessionState {
        @NotNull
        public static final UnknownState UNKNOWN = new UnknownState("Unknown");

        public UnknownState(String str) {
            super(str);
        }
    }
}
