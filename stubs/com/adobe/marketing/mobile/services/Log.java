// Stand-in for the Adobe Experience Platform Mobile SDK (not served): its logger, written to android.util.Log.
package com.adobe.marketing.mobile.services;

public final class Log {
    private Log() { }

    public static void trace(String extension, String source, String format, Object... params) { }

    public static void debug(String extension, String source, String format, Object... params) {
        android.util.Log.d(extension + "/" + source, String.format(format, params));
    }

    public static void warning(String extension, String source, String format, Object... params) {
        android.util.Log.w(extension + "/" + source, String.format(format, params));
    }

    public static void error(String extension, String source, String format, Object... params) {
        android.util.Log.e(extension + "/" + source, String.format(format, params));
    }
}
