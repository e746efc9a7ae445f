package app.monitor;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.cyberfend.cyfsecurity.SecurityContext;

import java.util.Observable;

/**
 * Reads the accelerometer and the gyroscope on its own thread and hands each pair of readings,
 * with the gravity filtered out of the acceleration, to its observers as a {@link MotionSample}.
 */
public final class MotionMonitor extends Observable implements SensorEventListener {
    public final MotionListener listener;
    public SensorManager sensorManager;
    public Sensor accelSensor;
    public Sensor gyroSensor;
    public HandlerThread sensorThread;
    public boolean accelRegistered;
    public boolean gyroRegistered;
    public boolean accelMissing;
    public boolean gyroMissing;
    public long startTime;
    public long startNanos;
    public int eventCount;
    public boolean firstEvent = true;

    private final float[] accel = new float[3];
    private final float[] gyro = new float[3];
    private final float[] gravity = new float[3];
    private boolean accelReady;
    private boolean gyroReady;
    private long lastSampleTime;
    private long lastEventNanos;

    public static String threadName;
    public static String logTag;
    public static String gyroStatusLabel;
    public static String accelStatusLabel;
    public static String noSensorMsg;

    static { initStrings(); }

    public static void initStrings() {
        threadName = StringDecoder.decrypt("");
        logTag = StringDecoder.decrypt("");
        gyroStatusLabel = StringDecoder.decrypt("");
        accelStatusLabel = StringDecoder.decrypt("");
        noSensorMsg = StringDecoder.decrypt("");
    }

    public MotionMonitor(Application context, SecurityContext listener) {
        this.listener = listener;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public final void unregisterSensors() {
        if (accelRegistered) {
            sensorManager.unregisterListener(this, accelSensor);
            accelRegistered = false;
        }
        if (gyroRegistered) {
            sensorManager.unregisterListener(this, gyroSensor);
            gyroRegistered = false;
        }
        HandlerThread thread = sensorThread;
        if (thread != null && thread.isAlive()) {
            thread.quitSafely();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        eventCount++;
        switch (event.sensor.getType()) {
            case 1:  // TYPE_ACCELEROMETER
                for (int i = 0; i < 3; i++) {
                    gravity[i] = firstEvent && !accelReady ? event.values[i] : 0.8F * gravity[i] + 0.2F * event.values[i];
                    accel[i] = event.values[i] - gravity[i];
                }
                accelReady = true;
                break;
            case 4:  // TYPE_GYROSCOPE
                System.arraycopy(event.values, 0, gyro, 0, 3);
                gyroReady = true;
                break;
            default:
                return;
        }
        // A missing sensor never becomes ready: its readings stay zero.
        if ((accelReady || accelMissing) && (gyroReady || gyroMissing)) {
            long now = SystemClock.uptimeMillis();
            long previous = firstEvent ? startTime : lastSampleTime;
            long sensorGap = firstEvent ? 0L : (event.timestamp - lastEventNanos) / 1000000L;
            // Readings that reach this thread late keep the gap that the sensor measured.
            boolean late = !firstEvent && Math.abs(now - previous - sensorGap) > 10L;
            MotionSample sample = new MotionSample(now, accel, gyro, gravity, late, sensorGap);
            lastSampleTime = now;
            lastEventNanos = event.timestamp;
            firstEvent = false;
            accelReady = false;
            gyroReady = false;
            setChanged();
            notifyObservers(sample);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
