// Stand-in for the crash reporter (Firebase Crashlytics is not served): logs each recorded exception.
package reporting;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        System.err.println("ErrorReporter: " + throwable);
    }
}
