/*
 * Receives sensor events, keeps the latest reading for each of two slots, and notifies Observers
 * with a MotionEvent2 once both slots are fresh. A notification also needs at least 100 ms since
 * the last one, or Timing.flushMode set to 1. Readiness flags are cleared after each notification,
 * so the next one needs a new reading in both slots. stopSensors uses the registered flags to
 * decide which listeners to remove, then resets the accuracy warning and quits the handler thread.
 */
package app.monitor;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.cyberfend.cyfsecurity.SecurityContext;

import java.util.Observable;

public final class MotionSensor extends Observable implements SensorEventListener {
    public final MotionListener listener;
    public SensorManager sensorManager;
    public Sensor accelSensor;
    public Sensor gyroSensor;
    public Sensor gravitySensor;
    public HandlerThread sensorThread;

    /**
     * Registration flags record whether registering with the SensorManager succeeded; stopSensors
     * unregisters a sensor only when its flag is set, then clears the flag.
     */
    public boolean gravityRegistered = false;
    public boolean accelRegistered = false;
    public boolean gyroRegistered = false;
    public boolean accelReady = false;
    public boolean gyroReady = false;
    /**
     * Keeps the low-accuracy warning to one log line per registration cycle; stopSensors resets
     * it.
     */
    public boolean warned = false;
    /**
     * Uptime of the last emitted sample; because it starts at 0, the first elapsed value equals
     * the full uptime.
     */
    public long lastSampleTime = 0;

    public float[] accelValues = new float[3];
    public float[] gyroValues = new float[3];
    /**
     * True until the first emit, so observers can tell the opening sample apart from the rest.
     */
    public boolean firstBatch = true;

    public static String serviceName;
    public static String logTag;
    public static String sensorTag;
    public static String initFailMsg;
    public static String fallbackTag;
    public static String accuracyWarning;
    public static String sensorFailMsg;
    public static String timeoutKey;
    public static String motionTag;
    public static String stopMsg;

    static { initStrings(); }

    public static void initStrings() {
        serviceName = StringDecoder.decrypt("");
        logTag = StringDecoder.decrypt("");
        sensorTag = StringDecoder.decrypt("");
        initFailMsg = StringDecoder.decrypt("");
        fallbackTag = StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        accuracyWarning = StringDecoder.decrypt("");
        sensorFailMsg = StringDecoder.decrypt("");
        timeoutKey = StringDecoder.decrypt("");
        motionTag = StringDecoder.decrypt("");
        stopMsg = StringDecoder.decrypt("");
    }

    /**
     * If getSystemService throws NullPointerException, the error is logged and recorded and
     * sensorManager stays null.
     */
    public MotionSensor(Application context, SecurityContext listener) {
        this.listener = listener;
        try {
            sensorManager = (SensorManager) context.getSystemService(serviceName);
        } catch (NullPointerException exc) {
            Logger2.error(sensorTag, initFailMsg, exc);
            ErrorLog.appendException(exc);
        }
    }

    public final void stopSensors() {
        SensorManager sm = sensorManager;
        if (accelRegistered) {
            sm.unregisterListener(this, accelSensor);
            accelRegistered = false;
        }
        if (gyroRegistered) {
            sm.unregisterListener(this, gyroSensor);
            gyroRegistered = false;
        }
        if (gravityRegistered) {
            sm.unregisterListener(this, gravitySensor);
            gravityRegistered = false;
        }
        warned = false;
        // HandlerThread is a Thread; quitSafely lets messages already queued finish before the
        // looper stops.
        Thread t = sensorThread;
        if (t != null && t.isAlive()) {
            sensorThread.quitSafely();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            long currentTime = SystemClock.uptimeMillis();
            // An accuracy of 0 is SensorManager.SENSOR_STATUS_UNRELIABLE.
            if (!warned && event.accuracy == 0) {
                Logger2.warn(sensorTag, accuracyWarning);
                warned = true;
            }
            switch (event.sensor.getType()) {
                case 2:  // TYPE_MAGNETIC_FIELD
                    // Values are cloned because the framework may reuse the SensorEvent and its
                    // array after this callback returns.
                    gyroValues = (float[]) event.values.clone();
                    gyroReady = true;
                    break;
                case 1:  // TYPE_ACCELEROMETER
                    accelValues = (float[]) event.values.clone();
                    accelReady = true;
                    break;
                case 9:  // TYPE_GRAVITY
                    // Gravity readings share the accelerometer slot, so whichever of the two
                    // arrived last is the one emitted.
                    accelValues = (float[]) event.values.clone();
                    accelReady = true;
                    break;
            }
            if (accelReady && gyroReady) {
                long elapsed = currentTime - lastSampleTime;
                // Example: with both slots ready at 1000, 1060 and 1120 ms after an emit at 1000,
                // 1060 gives elapsed 60 and nothing is sent, while 1120 gives 120 and emits.
                // flushMode 1 forces the next complete pair out and is reset to 0, so the override
                // applies once.
                if (elapsed >= 100 || Timing.flushMode == 1) {
                    lastSampleTime = currentTime;
                    Timing.flushMode = 0;
                    // setChanged must come before notifyObservers, or Observable skips the
                    // notification.
                    setChanged();
                    notifyObservers(new MotionEvent2(accelValues, gyroValues, lastSampleTime, firstBatch, elapsed));
                    accelReady = false;
                    gyroReady = false;
                    firstBatch = false;
                }
            }
        } catch (Exception exc) {
            // Failures while handling an event are logged and recorded instead of being passed
            // back to the sensor framework.
            Logger2.warn(sensorTag, sensorFailMsg, exc);
            ErrorLog.appendException(exc);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
