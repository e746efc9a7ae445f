package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;

import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagDao.BaggageTrackerTagGroupDao_Impl;
import com.solvotia.airindia.ui.features.home.data.local.HomeDao_Impl;
import async.PendingResult;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Forwards the argument to the generated DAO helper selected by {@code kind}. */
public final class PnrTagGroupHomeDispatch implements Function1 {
    public final int kind;
    /**
     * Held as Object because the branches need three unrelated DAO types.
     */
    public final Object owner;
    public PnrTagGroupHomeDispatch(int kind, Object owner) { this.kind = kind; this.owner = owner; }
    @Override public final Object invoke(Object map) {
        // 0 and 1 take a SQLiteConnection. Every other value goes to the home branch, which takes a
        // PendingResult.
        switch (kind) {
            case 0: return BaggageTrackerPnrDao_Impl.invokeFetchPnrTagRoutes((BaggageTrackerPnrDao_Impl) owner, (SQLiteConnection) map);
            case 1: return BaggageTrackerTagGroupDao_Impl.invokeFetchTagRoutes((BaggageTrackerTagGroupDao_Impl) owner, (SQLiteConnection) map);
            default: return HomeDao_Impl.invokeGetHomeDataFromDb((HomeDao_Impl) owner, (PendingResult) map);
        }
    }
}
