/*
 * Adapts two static DAO helpers to Function1: the constructor fixes owner and kind, and invoke
 * casts owner to the selected DAO and the argument to SQLiteConnection before calling it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDao_Impl;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class PnrFlightTagGroupTagDispatch implements Function1 {
    public final int kind;
    /**
     * Typed as the base DAO, so a wrong concrete owner only fails at the cast in invoke, with
     * ClassCastException, not at construction.
     */
    public final BaggageTrackerBaseDao owner;
    public PnrFlightTagGroupTagDispatch(BaggageTrackerBaseDao owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0: return BaggageTrackerPnrFlightDao_Impl.fetchDestinationFromLambda((BaggageTrackerPnrFlightDao_Impl) owner, (SQLiteConnection) map);
            default: return BaggageTrackerTagGroupTagDao_Impl.runRouteRelationFetch((BaggageTrackerTagGroupTagDao_Impl) owner, (SQLiteConnection) map);
        }
    }
}
