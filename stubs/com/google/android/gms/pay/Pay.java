// Stand-in for the Google Pay client (play-services-pay, not served): answers as a phone with Google Wallet does,
// so availability is AVAILABLE (0); the passes are saved through the save links that the app asks its back end for.
package com.google.android.gms.pay;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

import app.parcel.WalletClient;

public final class Pay {
    public static final int AVAILABLE = 0;

    private Pay() {
    }

    public static WalletClient getClient(Context context) {
        return () -> Tasks.forResult(AVAILABLE);
    }
}
