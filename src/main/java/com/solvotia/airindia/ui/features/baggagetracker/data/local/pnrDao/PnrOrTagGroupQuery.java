/*
 * Combines two static helpers into one Function1: which one invoke calls depends only on kind,
 * fixed at construction, and both receive owner cast to their DAO class and the argument cast to
 * SQLiteConnection.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDao_Impl;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class PnrOrTagGroupQuery implements Function1 {
    public final int kind;
    public final BaggageTrackerBaseDao owner;
    /**
     * Parameter order is owner then kind, the reverse of the field order.
     */
    public PnrOrTagGroupQuery(BaggageTrackerBaseDao owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        // Only 0 selects the pnr helper.
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrFlightDestination((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) map);
            default: return BaggageTrackerTagGroupDao_Impl.invokeFetchDestinations((BaggageTrackerTagGroupDao_Impl) owner, (SQLiteConnection) map);
        }
    }
}
