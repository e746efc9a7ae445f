package app.monitor;

/** The sensor code's error trail: the last exceptions, newest last, kept for its reports. */
final class ErrorLog {
    static final StringBuilder trail = new StringBuilder();

    private ErrorLog() {
    }

    static synchronized void appendException(Exception e) {
        if (trail.length() > 2000) {
            trail.setLength(0);
        }
        trail.append(e.getClass().getSimpleName()).append(':').append(e.getMessage()).append(';');
    }
}
