// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the Assurance session screen, an empty activity here.
package com.adobe.marketing.mobile.assurance.internal.ui;

import android.app.Activity;

public class AssuranceActivity extends Activity {
}
