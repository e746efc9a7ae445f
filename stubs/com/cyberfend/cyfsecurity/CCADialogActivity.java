// Stand-in for the bot-manager SDK (com.cyberfend.cyfsecurity, not served): challenge dialog activity; shows nothing and closes.
package com.cyberfend.cyfsecurity;

import android.app.Activity;
import android.os.Bundle;

public class CCADialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
