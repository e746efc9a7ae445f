package app.monitor;

/** The user agent that the challenge requests send: the system's HTTP agent. */
final class DeviceProbe {
    private DeviceProbe() {
    }

    static String userAgent() {
        return System.getProperty("http.agent", "");
    }
}
