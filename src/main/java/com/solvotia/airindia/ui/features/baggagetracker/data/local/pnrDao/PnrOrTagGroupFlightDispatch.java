/*
 * Presents two static helpers as one Function1: kind picks the helper at construction, and each
 * invoke casts owner to that helper's DAO class and the argument to SQLiteConnection.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDao_Impl;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class PnrOrTagGroupFlightDispatch implements Function1 {
    public final int kind;
    /**
     * Stored as the base DAO; its concrete class is only checked by the cast in invoke.
     */
    public final BaggageTrackerBaseDao owner;
    public PnrOrTagGroupFlightDispatch(BaggageTrackerBaseDao owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        // Kind 0 takes the pnr branch; all other values take the default.
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrFlights((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) map);
            default: return BaggageTrackerTagGroupFlightDao_Impl.fetchOriginsForLambda((BaggageTrackerTagGroupFlightDao_Impl) owner, (SQLiteConnection) map);
        }
    }
}
