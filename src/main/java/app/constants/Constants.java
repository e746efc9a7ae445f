package app.constants;

import bootstrap.StartupHook;

// Holds a constant value; loading the class also creates a StartupHook
public final class Constants {

    public static final int VALUE;

    static {
        VALUE = 0;
        new StartupHook();
    }

}
