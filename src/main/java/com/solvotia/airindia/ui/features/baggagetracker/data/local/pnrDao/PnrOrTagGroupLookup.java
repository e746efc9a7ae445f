/*
 * Packages two static helpers as a Function1 keyed by kind: the constructor stores owner and kind,
 * and invoke casts owner to the selected DAO and the argument to SQLiteConnection before
 * forwarding.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDao_Impl;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class PnrOrTagGroupLookup implements Function1 {
    public final int kind;
    public final BaggageTrackerBaseDao owner;
    public PnrOrTagGroupLookup(BaggageTrackerBaseDao owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrTagFlightDestination((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) map);
            // Taken for any kind but 0; the owner must then be a tag group DAO, or the cast throws
            // ClassCastException.
            default: return BaggageTrackerTagGroupDao_Impl.invokeFetchTags((BaggageTrackerTagGroupDao_Impl) owner, (SQLiteConnection) map);
        }
    }
}
