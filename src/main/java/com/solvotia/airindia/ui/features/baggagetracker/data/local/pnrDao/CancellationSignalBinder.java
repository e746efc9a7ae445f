package com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao;


import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

/** Shared helpers: binds a query argument and builds a cancellation signal, and appends four parts to a builder. */
public final class CancellationSignalBinder {
    /**
     * Binds value at index, then returns a new signal with no link to query.
     */
    public static CancellationSignal bindCancellationSignal(RoomSQLiteQuery query, int index, String value) {
        query.bindString(index, value);
        return new android.os.CancellationSignal();
    }
    /**
     * Appends in the order a, b, c, tail.
     */
    public static void appendParts(StringBuilder sb, String a, String b, String c, String tail) {
        sb.append(a); sb.append(b); sb.append(c); sb.append(tail);
    }
}
