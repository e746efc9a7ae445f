// Stand-in for the bot-manager SDK (com.cyberfend.cyfsecurity, not served): challenge dialog activity; shows nothing and closes.
package com.cyberfend.cyfsecurity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class CCADialogActivity extends Activity {
    /** The dialog's content; its handler runs the dialog's timed updates. */
    public final Content content = new Content();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public static final class Content {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }
}
