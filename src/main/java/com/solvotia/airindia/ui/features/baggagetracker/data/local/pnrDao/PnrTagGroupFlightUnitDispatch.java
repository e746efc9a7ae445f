package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import app.bookflight.dao.ConcessionDaoImpl;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupFlightDao_Impl;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards the argument to the helper selected by {@code kind}; the last branch returns {@link Unit}. */
public final class PnrTagGroupFlightUnitDispatch implements Function1 {
    public final int kind;
    /**
     * Held as Object because the branches use three unrelated owner types.
     */
    public final Object owner;
    public PnrTagGroupFlightUnitDispatch(int kind, Object owner) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrBoundFlights((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) map);
            case 1: return BaggageTrackerTagGroupFlightDao_Impl.fetchDestinationsForLambda((BaggageTrackerTagGroupFlightDao_Impl) owner, (SQLiteConnection) map);
            // Any kind other than 0 or 1 binds an insert on a SQLiteStatement and returns
            // Unit.INSTANCE, so invoke still yields an object.
            default: { ((ConcessionDaoImpl) owner).bindInsert((SQLiteStatement) map); return Unit.INSTANCE; }
        }
    }
}
