package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.BaggageTrackerBaseDao;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class PnrOrTagFlightLookup implements Function1 {
    public final int kind;
    public final BaggageTrackerBaseDao owner;
    public PnrOrTagFlightLookup(BaggageTrackerBaseDao owner, int kind) { this.kind = kind; this.owner = owner; }
    /**
     * transactionBody must be a SQLiteConnection in both branches, or the cast throws
     * ClassCastException.
     */
    @Override public final Object invoke(Object transactionBody) {
        // Only 0 selects the PNR tags fetch. Every other value runs the destination fetch.
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrTags((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) transactionBody);
            default: return BaggageTrackerPnrTagFlightDao_Impl.runDestinationFetch((BaggageTrackerPnrTagFlightDao_Impl) owner, (SQLiteConnection) transactionBody);
        }
    }
}
