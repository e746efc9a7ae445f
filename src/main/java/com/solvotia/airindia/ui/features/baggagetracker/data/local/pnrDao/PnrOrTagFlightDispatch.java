/*
 * Turns one of two static helpers into a Function1: invoke casts the stored owner to the DAO that
 * kind selects, passes it the argument cast to SQLiteConnection, and returns the helper's result
 * unchanged.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class PnrOrTagFlightDispatch implements Function1 {
    public final int kind;
    public final BaggageTrackerBaseDao owner;
    public PnrOrTagFlightDispatch(BaggageTrackerBaseDao owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        // 0 selects the pnr branch; anything else selects the tag flight branch.
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrBounds((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) map);
            default: return BaggageTrackerPnrTagFlightDao_Impl.runOriginFetch((BaggageTrackerPnrTagFlightDao_Impl) owner, (SQLiteConnection) map);
        }
    }
}
