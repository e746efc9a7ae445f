/*
 * Records activity resume and pause events as timestamped pairs, keeping at most ten between
 * drains, and logs each transition with the activity's local class name. The two lifecycle
 * callbacks append to the shared events list, and flushEvents reads it into one string and then
 * clears it, so events build up between flushes.
 */
package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds Pair entries of a label and a System.currentTimeMillis timestamp; the list is raw, so
     * each element is cast when read.
     */
    public ArrayList events = new ArrayList();

    public static String pausedPrefix;
    public static String resumedPrefix;
    public static String eventTag;

    static { initStrings(); }

    public static void initStrings() {
        pausedPrefix   = StringDecoder.decrypt("");
        eventTag       = StringDecoder.decrypt("");
        resumedPrefix  = StringDecoder.decrypt("");
    }

    /**
     * Concatenates each pair's label and timestamp in insertion order, then clears the list; on an
     * exception it logs the error and returns an empty string without clearing the list.
     */
    public final String flushEvents() {
        String result = "";
        ArrayList eventList = this.events;
        try {
            Iterator iter = eventList.iterator();
            while (iter.hasNext()) {
                Pair pair = (Pair) iter.next();
                String event = (String) pair.first;
                result += event + "" + pair.second + "";
            }
            eventList.clear();
            return result;
        } catch (Exception exc) {
            ErrorLog.appendException(exc);
            return "";
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {
        ArrayList eventList = this.events;
        // Once ten events are held, later resumes are still logged but are not recorded until the
        // next flush.
        if (eventList.size() < 10) {
            eventList.add(new Pair("", System.currentTimeMillis()));
        }
        Logger2.info(eventTag, resumedPrefix + activity.getLocalClassName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ArrayList eventList = this.events;
        if (eventList.size() < 10) {
            eventList.add(new Pair("", System.currentTimeMillis()));
        }
        Logger2.info(eventTag, pausedPrefix + activity.getLocalClassName());
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}
