/*
 * Runs the start-up steps: it keeps a static handle to the live screen, routes an incoming link to
 * the next screen and starts the configuration fetch. handleDeepLink passes the launching intent
 * to a component looked up from FirebaseApp. Once a result arrives, it opens either the
 * link-parsing screen or the main navigation and finishes; a failure only shows a message.
 * fetchConfig hands a ConfigLoader, its handler and a callback bound to this activity to the
 * application's server client.
 */
package aero.developer.itravel.foo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import common.app.main.core.ConfigLoadHandler;
import common.app.main.core.ConfigLoader;
import common.app.main.core.SplashConfigCallback;
import common.app.main.core.helpers.views.utils.ResourceUtils;

import f.a.c.j_2;

import g.d.a.b.j0;
import g.i.a.b.o.d_2;
import g.i.a.b.o.e_2;
import com.google.firebase.FirebaseApp;
import g.i.b.o.a;

public class SplashActivity extends j_2 {
    /**
     * Set in onCreate and cleared in onDestroy. onDestroy clears it without checking which
     * instance set it.
     */
    public static SplashActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    public void handleDeepLink() {
        // Look up the dynamic link component from the app instance
        a dynamicLinks;
        // Both blocks lock the same class monitor, which the same thread may re-enter.
        synchronized (a.class) {
            FirebaseApp app = FirebaseApp.b();
            synchronized (a.class) {
                app.a();
                dynamicLinks = app.d.a(a.class);
            }
        }
        dynamicLinks
                .a(getIntent())
                .f(this, new e_2() {
                    @Override
                    public void d(Object result) {
                        g.i.b.o.b pendingDynamicLinkData = (g.i.b.o.b) result;
                        Intent i;
                        // A null result opens the main navigation in a new task. A non-null one
                        // opens the link-parsing screen, with null data if no Uri could be read.
                        if (pendingDynamicLinkData != null) {
                            g.i.b.o.c.b deepLink = pendingDynamicLinkData.a;
                            Uri deepLinkUri = null;
                            if (deepLink != null) {
                                String referrer = deepLink.c;
                                // deepLinkUri stays null when deepLink or its c field is null.
                                if (referrer != null) deepLinkUri = Uri.parse(referrer);
                            }
                            i = new Intent(SplashActivity.this,ParseDeepLinkActivity.class);
                            i.setData(deepLinkUri);
                        } else {
                            i = new Intent(SplashActivity.this,MainNavigation.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        final Activity activity = SplashActivity.this;
                        if (activity instanceof SplashActivity) {
                            activity.startActivity(i);
                            // Finishing removes the splash from the back stack, so back does not
                            // return to it.
                            SplashActivity.this.finish();
                        }
                    }
                })
                .d(this, new d_2() {
                    @Override
                    public void e(Exception e) {
                        String errorMessage = e.getMessage();
                        // No screen is started on this path, so the activity stays open.
                        ResourceUtils.showMessage(errorMessage, false, null, Boolean.TRUE);
                    }
                });
    }

    public void fetchConfig() {
        // The cast needs the application class to be AppController.
        j0 client = ((AppController) getApplication()).serverClient;
        ConfigLoader clientRecord = new ConfigLoader(SplashActivity.this);
        // The same ConfigLoader is passed directly and also wrapped in its handler, and the shared
        // AsyncTask thread pool is the executor.
        client.a(clientRecord, new ConfigLoadHandler(clientRecord), new SplashConfigCallback(SplashActivity.this), AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
