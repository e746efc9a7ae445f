/*
 * Buffers motion samples pushed by a MotionMonitor and, at 128 samples, hands them to a
 * single-thread executor that reduces them to feature strings. fetchResult returns that background
 * result or computes one synchronously. startSampling registers the accelerometer and gyroscope on
 * a new HandlerThread and subscribes this object. update then adds samples, fires a listener
 * callback once more than 16 are buffered, and stops the sensors at 128. The computing flag keeps
 * computeFeatures from running twice at once. The class also provides the static decrypt that
 * other classes use to fill their string fields.
 */
package app.monitor;

import android.app.Application;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Pair;

import com.cyberfend.cyfsecurity.SecurityContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StringDecoder implements Observer {
    public final MotionMonitor sensorRegistry;
    /**
     * Capped at 128 entries, because update adds a sample only while fewer than 128 are held.
     */
    public final ArrayList samples = new ArrayList();
    public Future pendingResult;
    /**
     * Set with compareAndSet when computeFeatures starts and cleared in its finally block.
     */
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public boolean warned;
    public long startTime;
    public boolean started;
    public final MotionListener listener;
    /**
     * Pairs of sample index and measured gap for samples whose own gap replaced the measured one;
     * serializeOutliers renders them.
     */
    public final ArrayList outliers = new ArrayList();

    public static String initMsg;
    public static String logTag;
    public static String fetchFailMsg;
    public static String fetchErrorMsg;
    public static String computeErrorMsg;
    public static String timingPrefix;
    public static String timingSuffix;
    public static String sizeLabel;
    public static String stopMsg;
    public static String updateErrorMsg;
    public static String outlierErrorMsg;

    static {
        initStrings();
    }

    public static void initStrings() {
        timingPrefix = decrypt("");
        timingSuffix = decrypt("");
        fetchErrorMsg = decrypt("");
        computeErrorMsg = decrypt("");
        initMsg = decrypt("");
        fetchFailMsg = decrypt("");
        logTag = decrypt("");
        stopMsg = decrypt("");
        sizeLabel = decrypt("");
        updateErrorMsg = decrypt("");
        outlierErrorMsg = decrypt("");
    }

    public static char[] keyTable;

    /**
     * Builds a 32767-entry key table on the first call and reuses it, then XORs each input
     * character with the key at the same index; the output has the same length as the input.
     */
    public static String decrypt(String s) {
        if (keyTable == null) {
            keyTable = new char[32767];
            int state = 3;
            for (int i = 0; i < keyTable.length; i++) {
                int eq = state ^ i;
                // State stays within 0 to 62 because all terms are non-negative and reduced modulo
                // 63, so each key character changes only the low six bits.
                state = (state + eq + 46) % 63; // 0x3F = 63
                keyTable[i] = (char) state;
            }
        }
        char[] result = new char[s.length()];
        char[] sChars = s.toCharArray();
        for (int i = 0; i < s.length(); i++) {
            // The result array starts zeroed, so += works as plain assignment here.
            result[i] += (char) (sChars[i] ^ keyTable[i]);
        }
        return new String(result);
    }

    /**
     * startTime becomes the reference point for the first sample's gap in computeFeatures.
     */
    public StringDecoder(Application context, SecurityContext listener) {
        Logger2.info(logTag, initMsg);
        this.startTime = SystemClock.uptimeMillis();
        this.sensorRegistry = new MotionMonitor(context, listener);
        this.listener = listener;
    }

    // Callable that computes the features in the background
    public final class ComputeTask implements Callable {
        @Override
        public final Object call() {
            // The returned Triple2 becomes pendingResult's value, which fetchResult reads; it is
            // null if another computation holds the flag.
            return computeFeatures();
        }
    }

    /**
     * Returns an empty pair with zeros when one or no samples are held, and null when a
     * computation is already running. Otherwise it returns the joined axis summaries and gap
     * summary, the sum of the nine axis summaries' second values, and the array length.
     */
    public final Triple2<Pair<String, String>, Long, Long> computeFeatures() {
        if (samples.size() <= 1) {
            return new Triple2<>(new Pair("", ""), 0L, 0L);
        }
        if (!computing.compareAndSet(false, true)) {
            // Already computing
            return null;
        }
        try {
            long startTimeMs = SystemClock.uptimeMillis();
            // Array length comes from MathUtil.roundUpPowerOfTwo of the sample count; slots past
            // the last sample stay zero.
            int size = (int) MathUtil.roundUpPowerOfTwo(samples.size());
            float[] ax = new float[size];
            float[] ay = new float[size];
            float[] az = new float[size];
            float[] gx = new float[size];
            float[] gy = new float[size];
            float[] gz = new float[size];
            float[] gravX = new float[size];
            float[] gravY = new float[size];
            float[] gravZ = new float[size];
            float[] times = new float[size];

            long prevTime = startTime;
            int i = 0;
            for (Iterator it = samples.iterator(); it.hasNext(); i++) {
                MotionSample s = (MotionSample) it.next();
                long curTime = s.timestamp;
                ax[i] = s.accelX;
                ay[i] = s.accelY;
                az[i] = s.accelZ;
                gx[i] = s.gyroX;
                gy[i] = s.gyroY;
                gz[i] = s.gyroZ;
                gravX[i] = s.gravityX;
                gravY[i] = s.gravityY;
                gravZ[i] = s.gravityZ;
                // Each gap is measured from the previous timestamp, and the first sample's gap
                // from the constructor's startTime. Negative gaps clamp to 0: timestamps 500 then
                // 480 give 0.
                long dt = curTime - prevTime;
                long gapMs = Math.max(0L, dt);
                // A sample flagged with its own gap uses that value, clamped at 0, except at index
                // 0; the measured dt is recorded as an outlier.
                if (s.hasCustomGap && i != 0) {
                    gapMs = Math.max(0L, s.customGap);
                    outliers.add(new Pair(Integer.valueOf(i), dt));
                }
                times[i] = gapMs;
                SystemClock.uptimeMillis();
                // Stops filling once the arrays are full, so samples beyond the array length are
                // not read.
                if (i + 1 >= size) {
                    break;
                }
                prevTime = curTime;
            }

            // Call the WaveformSummary.computeSummary for each array
            Pair sumAx = WaveformSummary.computeSummary(0.6F, ax);
            Pair sumAy = WaveformSummary.computeSummary(0.6F, ay);
            Pair sumAz = WaveformSummary.computeSummary(0.6F, az);
            Pair sumGx = WaveformSummary.computeSummary(0.6F, gx);
            Pair sumGy = WaveformSummary.computeSummary(0.6F, gy);
            Pair sumGz = WaveformSummary.computeSummary(0.6F, gz);
            Pair sumGravX = WaveformSummary.computeSummary(0.6F, gravX);
            Pair sumGravY = WaveformSummary.computeSummary(0.6F, gravY);
            Pair sumGravZ = WaveformSummary.computeSummary(0.6F, gravZ);
            Pair sumTimes = WaveformSummary.computeSummary(0.0F, times);

            // Extract string results (first of each pair)
            String s1 = (String) sumAx.first + "" + (String) sumAy.first + "" + (String) sumAz.first
                    + "" + (String) sumGx.first + "" + (String) sumGy.first + "" + (String) sumGz.first
                    + "" + (String) sumGravX.first + "" + (String) sumGravY.first + "" + (String) sumGravZ.first;

            // The first string joins the nine axis summaries in accelerometer, gyroscope, gravity
            // order; the gap summary travels as the second string.
            Pair resultPair = new Pair(s1, (String) sumTimes.first);

            // Sum the long values (second of each pair)
            long dur1 = (Long) sumAx.second, dur2 = (Long) sumAy.second, dur3 = (Long) sumAz.second;
            long dur4 = (Long) sumGx.second, dur5 = (Long) sumGy.second, dur6 = (Long) sumGz.second;
            long dur7 = (Long) sumGravX.second, dur8 = (Long) sumGravY.second, dur9 = (Long) sumGravZ.second;
            // Only the nine axis summaries are summed; the gap summary's second value is left out.
            long totalDuration = dur1 + dur2 + dur3 + dur4 + dur5 + dur6 + dur7 + dur8 + dur9;
            // Milliseconds spent on this computation, used only for logging.
            long endTimeMs = SystemClock.uptimeMillis() - startTimeMs;

            Logger2.info(logTag, sizeLabel + size + "" + samples.size());
            Logger2.info(logTag, timingPrefix + endTimeMs + timingSuffix);

            // The third element is the array length, which can differ from the sample count.
            return new Triple2<>(resultPair, totalDuration, (long) size);
        } catch (Exception e) {
            Logger2.warn(logTag, computeErrorMsg, e);
            ErrorLog.appendException(e);
            return new Triple2<>(new Pair("", ""), 0L, 0L);
        } finally {
            // Clears the flag on success and on failure; the null return above comes before the
            // try, so it leaves the running call's flag set.
            computing.set(false);
        }
    }

    /**
     * Concatenates each outlier's index and gap in insertion order; with no outliers the result is
     * empty, and any exception is logged and gives an empty string.
     */
    public final String serializeOutliers() {
        try {
            StringBuilder sb = new StringBuilder();
            for (Object o : outliers) {
                Pair p = (Pair) o;
                sb.append(p.first).append("").append(p.second).append("");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            Logger2.error(logTag, outlierErrorMsg, e);
            ErrorLog.appendException(e);
            return "";
        }
    }

    /**
     * Prefers the background result. If none exists or it failed, it stops the sensors and
     * observers and computes synchronously. If that returns null because the background task holds
     * the flag, it waits on the future again. The method can still return null when every path
     * fails.
     */
    public final Triple2<Pair<String, String>, Long, Long> fetchResult() {
        Triple2 result = null;
        try {
            if (pendingResult != null) {
                try {
                    // get blocks until the executor task finishes.
                    result = (Triple2) pendingResult.get();
                } catch (InterruptedException e) {
                    Logger2.warn(logTag, fetchFailMsg + e.getMessage());
                } catch (ExecutionException e) {
                    Logger2.warn(logTag, fetchFailMsg + e.getMessage());
                }
            }
            if (result == null) {
                // Unregistering first stops new samples from arriving while samples is being read.
                sensorRegistry.unregisterSensors();
                sensorRegistry.deleteObservers();
                result = computeFeatures();
                if (result == null && pendingResult != null) {
                    try {
                        result = (Triple2) pendingResult.get();
                    } catch (InterruptedException e) {
                        Logger2.warn(logTag, fetchFailMsg + e.getMessage());
                    } catch (ExecutionException e) {
                        Logger2.warn(logTag, fetchFailMsg + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(logTag, fetchErrorMsg, e);
            ErrorLog.appendException(e);
        }
        return result;
    }

    /**
     * Returns early when 128 samples are buffered or a computation is running. If neither sensor
     * registers, it notifies the listener, tears down and logs. Otherwise it records which sensor
     * is missing, resets the monitor's timing and counters, and subscribes.
     */
    public final void startSampling() {
        if (samples.size() >= 128 || computing.get()) {
            return;
        }
        MotionMonitor monitor = sensorRegistry;
        SensorManager sm = monitor.sensorManager;
        // 1 = accelerometer, 4 = gyroscope
        monitor.accelSensor = sm.getDefaultSensor(1);
        monitor.gyroSensor = sm.getDefaultSensor(4);
        (monitor.sensorThread = new HandlerThread(MotionMonitor.threadName)).start();
        Handler handler = new Handler(monitor.sensorThread.getLooper());
        // delay 1 = SENSOR_DELAY_GAME
        monitor.accelRegistered = sm.registerListener(monitor, monitor.accelSensor, 1, handler);
        monitor.gyroRegistered = sm.registerListener(monitor, monitor.gyroSensor, 1, handler);
        Logger2.info(MotionMonitor.logTag, MotionMonitor.gyroStatusLabel + monitor.gyroRegistered
                + MotionMonitor.accelStatusLabel + monitor.accelRegistered);
        boolean accelOk = monitor.accelRegistered;
        if (!accelOk && !monitor.gyroRegistered) {
            Logger2.error(MotionMonitor.logTag, MotionMonitor.noSensorMsg);
            MotionListener monitorListener = monitor.listener;
            if (monitorListener != null) {
                ((SecurityContext) monitorListener).onSensorsUnavailable();
            }
            monitor.unregisterSensors();
            Logger2.error(logTag, stopMsg);
        } else {
            monitor.accelMissing = !accelOk;
            monitor.gyroMissing = !monitor.gyroRegistered;
            monitor.startTime = SystemClock.uptimeMillis();
            monitor.startNanos = System.nanoTime();
            monitor.eventCount = 0;
            monitor.firstEvent = true;
            started = true;
            // The observer is added last, so the first sample delivered already sees the reset
            // counters.
            monitor.addObserver(this);
        }
    }

    @Override
    public final void update(Observable o, Object arg) {
        if (arg == null) return;
        try {
            if (samples.size() >= 128) {
                sensorRegistry.unregisterSensors();
                sensorRegistry.deleteObservers();
                if (pendingResult == null || pendingResult.isCancelled() || pendingResult.isDone()) {
                    ExecutorService executor = Executors.newFixedThreadPool(1);
                    pendingResult = executor.submit(new ComputeTask());
                    executor.shutdown();
                }
                return;
            }
            // Fires once, on the first update that finds 16 or more samples buffered; the 17th
            // non-null sample triggers it before being added.
            if (samples.size() >= 16 && !warned) {
                warned = true;
                ((SecurityContext) listener).onBufferThreshold();
            }
            // An argument that is not a MotionSample fails this cast and is caught and logged
            // below.
            samples.add((MotionSample) arg);
        } catch (Exception e) {
            Logger2.warn(logTag, updateErrorMsg, e);
            ErrorLog.appendException(e);
        }
    }
}
