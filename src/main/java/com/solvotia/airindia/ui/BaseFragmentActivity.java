/*
 * Gives subclasses a shared network check, helpers that show info, registration, profile and
 * update dialog fragments through the support fragment manager, and a way to empty a fragment
 * manager's back stack. Every dialog is shown under the same tag "dialog", so callers find
 * whichever one is current by that single tag.
 */
package com.solvotia.airindia.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Reports a connection when either the mobile or the Wi-Fi network is connected; for example,
     * Wi-Fi off with mobile data connected still returns true.
     */
    public boolean checkNetworkStatus() {
        boolean isNetworkAvailable = false;
        ConnectivityManager connMgr = (ConnectivityManager)
                this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null on devices without that network type, hence the null checks
        // before isConnected.
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
            isNetworkAvailable = true;
        }
        return isNetworkAvailable;
    }

    public void showDialog(String str1) {
        // The one-argument form always uses "Info" as the title.
        InfoDialogFragment newFragment = InfoDialogFragment.newInstance("Info", str1);
        newFragment.show(getSupportFragmentManager(), "dialog");
    }
    public void showDialog(String str1, String str2) {
        InfoDialogFragment newFragment = InfoDialogFragment.newInstance(str1, str2);
        newFragment.show(getSupportFragmentManager(), "dialog");
    }
    public void showRegistrationSuccessDialog(String str1, String str2) {
        RegistrationSuccessDialogFragment newFragment = RegistrationSuccessDialogFragment.newInstance(str1, str2);
        newFragment.show(getSupportFragmentManager(), "dialog");
    }
    public void showMyProfDialog(String str1,String str2)
    {
        MyProfDialog newFragment=MyProfDialog.newInstance(str1,str2);
        newFragment.show(getSupportFragmentManager(),"dialog");

    }
    public void showRegistrationSuccessDialogFromMainActivity(String str1, String str2) {
        RegistrationSuccessDialogFragment1 newFragment = RegistrationSuccessDialogFragment1.newInstance(str1, str2);
        newFragment.show(getSupportFragmentManager(), "dialog");
    }
    public void getListOfFragment(FragmentManager fmaneger){
        // The count is read once because popBackStack is asynchronous and only queues a pop, so
        // three entries queue three pops and empty the stack.
        int list=fmaneger.getBackStackEntryCount();
        for(int i=0;i<list;i++)
        {
            fmaneger.popBackStack();
        }

    }
    public void showForceUpdateDialog(String str1) {
       ForceUpdateDialog newFragment = ForceUpdateDialog.newInstance("Update", str1);
        // Not cancelable, so neither the back key nor a touch outside can dismiss the update
        // dialog.
        newFragment.setCancelable(false);
        newFragment.show(getSupportFragmentManager(), "dialog");
    }
}
