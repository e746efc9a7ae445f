package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import app.bookflight.dao.ConcessionDaoImpl;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupTagDao_Impl;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards the argument to the helper selected by {@code kind}; the last branch returns {@link Unit}. */
public final class PnrTagGroupTagUnitDispatch implements Function1 {
    public final int kind;
    /**
     * Held as Object because the third branch needs a ConcessionDaoImpl.
     */
    public final Object owner;
    public PnrTagGroupTagUnitDispatch(int kind, Object owner) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrFlightOrigin((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) map);
            case 1: return BaggageTrackerTagGroupTagDao_Impl.runDestinationRelationFetch((BaggageTrackerTagGroupTagDao_Impl) owner, (SQLiteConnection) map);
            // Any kind other than 0 or 1 binds an update on a SQLiteStatement and returns
            // Unit.INSTANCE, so invoke still yields an object.
            default: { ((ConcessionDaoImpl) owner).bindUpdate((SQLiteStatement) map); return Unit.INSTANCE; }
        }
    }
}
