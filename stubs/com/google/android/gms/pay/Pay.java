// Stand-in for the Google Pay client (play-services-pay, not served): this machine has no wallet, so availability is always NOT_ELIGIBLE (2).
package com.google.android.gms.pay;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

import app.parcel.WalletClient;

public final class Pay {
    public static final int NOT_ELIGIBLE = 2;

    private Pay() {
    }

    public static WalletClient getClient(Context context) {
        return () -> Tasks.forResult(NOT_ELIGIBLE);
    }
}
