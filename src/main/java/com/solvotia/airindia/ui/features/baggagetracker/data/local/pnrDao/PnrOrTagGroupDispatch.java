/*
 * Exposes two static DAO helpers through Function1: invoke chooses by the kind fixed at
 * construction, casts owner to that helper's DAO class and the argument to SQLiteConnection, and
 * returns whatever the helper returns.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDao_Impl;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class PnrOrTagGroupDispatch implements Function1 {
    public final int kind;
    public final BaggageTrackerBaseDao owner;
    public PnrOrTagGroupDispatch(BaggageTrackerBaseDao owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrTagFlights((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) map);
            // Reached for every kind except 0, so a stray value runs the tag group helper rather
            // than failing.
            default: return BaggageTrackerTagGroupDao_Impl.invokeFetchFlights((BaggageTrackerTagGroupDao_Impl) owner, (SQLiteConnection) map);
        }
    }
}
