/*
 * Adapts three static helpers to Function1: the constructor fixes kind and owner, and each invoke
 * casts owner to the chosen DAO and the argument to the type that helper takes.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao_Impl;
import async.PendingResult;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class BoundPnrOrTagFamilyDispatch implements Function1 {
    /**
     * Values other than 0 and 1, negatives included, fall to the pool branch.
     */
    public final int kind;
    public final Object owner;
    public BoundPnrOrTagFamilyDispatch(int kind, Object owner) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object arg) {
        switch (kind) {
            case 0: return BaggageTrackerPnrBoundDao_Impl.fetchTagRouteRelations((BaggageTrackerPnrBoundDao_Impl) owner, (SQLiteConnection) arg);
            case 1: return BaggageTrackerPnrTagDao_Impl.runFlightFetch((BaggageTrackerPnrTagDao_Impl) owner, (SQLiteConnection) arg);
            // This branch alone expects a PendingResult, so a SQLiteConnection passed here throws
            // ClassCastException.
            default: return FamilyPoolDao_Impl.runPoolTransaction((FamilyPoolDao_Impl) owner, (PendingResult) arg);
        }
    }
}
