// Stand-in for the bot-manager SDK (com.cyberfend.cyfsecurity, not served): the sensor collector's listener; ignores the notices.
package com.cyberfend.cyfsecurity;

import app.monitor.MotionListener;

public class SecurityContext implements MotionListener {
    /** No motion sensor could be registered. */
    public void onSensorsUnavailable() {
    }

    /** The motion buffer holds enough samples. */
    public void onBufferThreshold() {
    }
}
