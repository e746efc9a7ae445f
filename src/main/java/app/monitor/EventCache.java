/*
 * Caches Corners records pushed by a FocusObserver and flattens them into one string. The
 * constructor registers an inner observer on its own source, so entries fills only as that source
 * notifies, and serialize reads whatever has arrived. Records are keyed by their topLeft value and
 * at most 15 distinct keys are kept.
 */
package app.monitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

public final class EventCache {
    /**
     * Keyed by each record's topLeft value; never more than 15 keys.
     */
    public final HashMap<Integer, Corners> entries;
    public static String logTag;
    public static String logMessage;
    public final FocusObserver source;

    static {
        initStrings();
    }

    public EventCache() {
        EventCache.EventObserver observer = new EventCache.EventObserver();
        this.entries = new HashMap();
        this.source = new FocusObserver();
        this.source.addObserver(observer);
    }

    public static void initStrings() {
        logTag = MotionAnalyzer.decrypt("");
        logMessage = MotionAnalyzer.decrypt("");
    }

    /**
     * Appends five fields per entry in the fixed order topLeft, topRight, bottomRight, bottomLeft,
     * center, following HashMap iteration order rather than arrival order; any exception is logged
     * and yields the empty string.
     */
    public final String serialize() {
        String result;
        try {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = this.entries.values().iterator();

            while (iterator.hasNext()) {
                Corners corners = (Corners) iterator.next();
                builder.append(corners.topLeft);
                builder.append("");
                builder.append(corners.topRight);
                builder.append("");
                builder.append(corners.bottomRight);
                builder.append("");
                builder.append(corners.bottomLeft);
                builder.append("");
                builder.append(corners.center);
                builder.append("");
            }

            result = builder.toString();
            return result;
        } catch (Exception e) {
            Logger2.error(logMessage, logTag, e);
            ErrorLog.appendException(e);
            result = "";
            return result;
        }
    }

    public final class EventObserver implements Observer {
        public static String logTag;
        public static String logMessage;

        static {
            initStrings();
        }

        public static void initStrings() {
            logTag = MotionAnalyzer.decrypt("");
            logMessage = MotionAnalyzer.decrypt("");
        }

        @Override
        public final void update(Observable observable, Object arg) {
            // Null and non-Corners notifications are ignored.
            if (arg == null) return;

            try {
                if (arg instanceof Corners) {
                    Corners data = (Corners) arg;
                    int key = data.topLeft;

                    // A known key is always refreshed, but a new key is added only while fewer
                    // than 15 are stored, so the sixteenth distinct key is discarded.
                    if (entries.containsKey(key) || entries.size() < 15) {
                        // Stores a fresh Corners built from the notified record's fields, not the
                        // notified object itself.
                        entries.put(key, new Corners(
                                data.topLeft,
                                data.topRight,
                                data.bottomRight,
                                data.bottomLeft,
                                data.center));
                    }
                }

            } catch (Exception e) {
                Logger2.warn(logTag, logMessage, e);
                ErrorLog.appendException(e);
            }
        }
    }
}
