/*
 * Bundles two static helpers behind one Function1; kind, set at construction, decides whether
 * invoke calls the pnr DAO helper or the tag group DAO helper, after casting owner and argument.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDao_Impl;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class PnrOrTagGroupCounter implements Function1 {
    public final int kind;
    /**
     * Must be the DAO class that kind selects, or invoke throws ClassCastException.
     */
    public final BaggageTrackerBaseDao owner;
    public PnrOrTagGroupCounter(BaggageTrackerBaseDao owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        // Only 0 reaches the pnr branch.
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrTagFlightOrigin((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) map);
            default: return BaggageTrackerTagGroupDao_Impl.invokeFetchOrigins((BaggageTrackerTagGroupDao_Impl) owner, (SQLiteConnection) map);
        }
    }
}
