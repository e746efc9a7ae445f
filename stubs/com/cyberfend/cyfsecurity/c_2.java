// Stand-in for the bot-manager SDK (com.cyberfend.cyfsecurity, not served): initialisation entry; does nothing.
package com.cyberfend.cyfsecurity;

import android.app.Application;

public final class c_2 {
    /** The app's init listener; the stand-in never calls it. */
    public static volatile Object d;
    static Application application;

    private c_2() {
    }

    /** Resets the SDK state before a new initialisation. */
    public static synchronized void c() {
        application = null;
    }

    /** Initialises the SDK with the application. */
    public static synchronized void e(Application app) {
        application = app;
    }
}
