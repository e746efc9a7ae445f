package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.loyalty.data.local.FamilyPoolDao_Impl;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class BoundPnrOrTagFamilyLookup implements Function1 {
    /**
     * 0 and 1 select the bound and tag helpers. Any other value falls to the pool statement
     * branch, which takes a SQLiteStatement.
     */
    public final int kind;
    public final Object owner;
    public BoundPnrOrTagFamilyLookup(int kind, Object owner) { this.kind = kind; this.owner = owner; }
    /**
     * The owner and map casts throw ClassCastException when kind and the argument types disagree.
     */
    @Override public final Object invoke(Object map) {
        switch (kind) {
            case 0: return BaggageTrackerPnrBoundDao_Impl.fetchFlightDestinationRelations((BaggageTrackerPnrBoundDao_Impl) owner, (SQLiteConnection) map);
            case 1: return BaggageTrackerPnrTagDao_Impl.runRouteFetch((BaggageTrackerPnrTagDao_Impl) owner, (SQLiteConnection) map);
            default: return FamilyPoolDao_Impl.bindPoolStatement((FamilyPoolDao_Impl) owner, (SQLiteStatement) map);
        }
    }
}
