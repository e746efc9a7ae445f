// Stand-in for Firebase Crashlytics (the served library throws unless a Firebase project's settings start a Firebase app, and this app ships none): logs each message and recorded exception, sends nothing.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        System.err.println("Crashlytics: " + message);
    }

    public void recordException(Throwable throwable) {
        System.err.println("Crashlytics: " + throwable);
    }
}
